/*
 * ApiClient completion listener for MyRequestActivity; onDone has an empty body, so a finished
 * call triggers nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class MyRequestPrimaryCallback implements ApiClient.OnDoneListener {
    final MyRequestActivity activity;

    MyRequestPrimaryCallback(MyRequestActivity myRequestActivity) {
        this.activity = myRequestActivity;
    }

    @Override
    public void onDone() {
    }
}
