/*
 * OnDoneListener tied to a ServiceFormAdapter whose onDone is empty and never reads the stored
 * controller.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ChangeUnitsCancelCallback implements ApiClient.OnDoneListener {
    final ServiceFormAdapter controller;

    ChangeUnitsCancelCallback(ServiceFormAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onDone() {
    }
}
