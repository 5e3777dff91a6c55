/*
 * Done listener for ServiceFormAdapter requests whose onDone does nothing; the stored controller
 * is not read here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class EmptyCallback implements ApiClient.OnDoneListener {
    final ServiceFormAdapter controller;

    EmptyCallback(ServiceFormAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onDone() {
    }
}
