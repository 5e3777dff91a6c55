package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

/**
 * OnDoneListener for PaymentServiceActivity with an empty onDone; the stored activity is never
 * used.
 */
class PaymentCancelCallback implements ApiClient.OnDoneListener {
    final PaymentServiceActivity activity;

    PaymentCancelCallback(PaymentServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }
}
