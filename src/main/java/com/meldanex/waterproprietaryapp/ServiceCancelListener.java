/*
 * ApiClient done callback holding a ServiceFormAdapter; onDone takes no action when a request
 * finishes.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ServiceCancelListener implements ApiClient.OnDoneListener {
    final ServiceFormAdapter owner;

    ServiceCancelListener(ServiceFormAdapter outer) {
        this.owner = outer;
    }

    @Override
    public void onDone() {
    }
}
