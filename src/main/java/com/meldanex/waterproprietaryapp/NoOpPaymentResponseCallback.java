/*
 * Response listener whose onResponse ignores every reply, so the payment call it is passed to
 * shows no result in PaymentServiceActivity.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;

class NoOpPaymentResponseCallback implements ApiClient.ResponseListener {

    final PaymentServiceActivity activity;

    NoOpPaymentResponseCallback(PaymentServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {

    }
}
