/*
 * A second ApiClient completion listener for MyRequestActivity; its onDone body is empty, so
 * completion has no effect here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class MyRequestSecondaryCallback implements ApiClient.OnDoneListener {
    final MyRequestActivity activity;

    MyRequestSecondaryCallback(MyRequestActivity myRequestActivity) {
        this.activity = myRequestActivity;
    }

    @Override
    public void onDone() {
    }
}
