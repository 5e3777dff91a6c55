package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

/**
 * Failure hook for service form requests. onDone takes no action.
 */
class ServiceEmptyCallback implements ApiClient.OnDoneListener {

    final ServiceFormAdapter owner;

    ServiceEmptyCallback(ServiceFormAdapter owner) {
        this.owner = owner;
    }

    // no-op
    @Override
    public void onDone() {
    }
}
