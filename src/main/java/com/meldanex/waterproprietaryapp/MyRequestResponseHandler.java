/*
 * Receives ApiClient responses for MyRequestActivity; onResponse copies the status code into a
 * local and changes nothing on the activity or its views.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;

class MyRequestResponseHandler implements ApiClient.ResponseListener {
    final MyRequestActivity activity;

    MyRequestResponseHandler(MyRequestActivity myRequestActivity) {
        this.activity = myRequestActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        int i = apiResponse.status;
    }
}
