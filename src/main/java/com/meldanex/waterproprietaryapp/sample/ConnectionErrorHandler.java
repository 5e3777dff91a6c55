/*
 * When ApiClient calls onDone, it shows a message dialog over the activity with an empty title,
 * the fa_errorinconnection text and the fa_Close button label.
 */
package com.meldanex.waterproprietaryapp.sample;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.DialogUtils;

class ConnectionErrorHandler implements ApiClient.OnDoneListener {

    final HomeActivity activity;
    ConnectionErrorHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        DialogUtils.showMessageDialog(this.activity,"",this.activity.getResources().getString(R.string.fa_errorinconnection),this.activity.getResources().getString(R.string.fa_Close));
    }

}
