/*
 * Completion listener whose onDone does nothing, so an API call that uses it has no follow-up on
 * PaymentServiceActivity once it finishes.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class NoOpPaymentCompletionCallback implements ApiClient.OnDoneListener {

    final PaymentServiceActivity activity;

    NoOpPaymentCompletionCallback(PaymentServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {

    }
}
