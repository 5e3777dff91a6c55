/*
 * OnDoneListener tied to a ServiceFormAdapter whose onDone is empty and never reads the
 * controller.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class TransferCancelCallback implements ApiClient.OnDoneListener {
    final ServiceFormAdapter controller;

    TransferCancelCallback(ServiceFormAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onDone() {
    }
}
