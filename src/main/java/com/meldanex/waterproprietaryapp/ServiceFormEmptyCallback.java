/*
 * Another ApiClient completion listener for ServiceFormAdapter; its onDone body is empty, so call
 * completion has no effect here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ServiceFormEmptyCallback implements ApiClient.OnDoneListener {
    final ServiceFormAdapter host;

    ServiceFormEmptyCallback(ServiceFormAdapter serviceFormAdapter) {
        this.host = serviceFormAdapter;
    }

    @Override
    public void onDone() {
    }
}
