/*
 * ApiClient done callback holding a ServiceFormAdapter; its onDone is empty, so finishing a
 * service request triggers nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ServiceRequestFinishListener implements ApiClient.OnDoneListener {
    final ServiceFormAdapter owner;

    ServiceRequestFinishListener(ServiceFormAdapter outer) {
        this.owner = outer;
    }

    @Override
    public void onDone() {
    }
}
