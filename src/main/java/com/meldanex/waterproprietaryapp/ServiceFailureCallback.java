/*
 * Done listener for ServiceFormAdapter requests; onDone has an empty body, so that event changes
 * nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ServiceFailureCallback implements ApiClient.OnDoneListener {

    final ServiceFormAdapter owner;

    ServiceFailureCallback(ServiceFormAdapter owner) {
        this.owner = owner;
    }

    // no-op
    @Override
    public void onDone() {
    }
}
