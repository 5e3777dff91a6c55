/*
 * OnDoneListener that checks the network through the activity's isNetworkAvailable. Only when no
 * network is found does it show a one-button connection-error dialog; otherwise it does nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;

class PaymentRetryCallback implements ApiClient.OnDoneListener {
    final PaymentServiceActivity activity;

    PaymentRetryCallback(PaymentServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        if (!this.activity.isNetworkAvailable(this.activity.context)) {
            DialogUtils.showMessageDialog(this.activity.context, this.activity.context.getResources().getString(R.string.fa_errorinconnection), this.activity.context.getResources().getString(R.string.fa_CheckConnection), this.activity.context.getResources().getString(R.string.fa_Close));
        }
    }
}
