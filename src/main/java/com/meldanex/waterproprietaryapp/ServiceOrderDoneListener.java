/*
 * Completion callback bound to a ServiceFormAdapter; its onDone body is empty, so completion
 * triggers nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ServiceOrderDoneListener implements ApiClient.OnDoneListener {
    final ServiceFormAdapter owner;

    ServiceOrderDoneListener(ServiceFormAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {

    }
}
