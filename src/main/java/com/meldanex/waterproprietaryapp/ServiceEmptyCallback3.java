/*
 * ApiClient completion listener for ServiceActivity whose onDone is empty, so a finished call
 * triggers nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ServiceEmptyCallback3 implements ApiClient.OnDoneListener {
    final ServiceActivity activity;

    ServiceEmptyCallback3(ServiceActivity serviceActivity) {
        this.activity = serviceActivity;
    }

    @Override
    public void onDone() {
    }
}
