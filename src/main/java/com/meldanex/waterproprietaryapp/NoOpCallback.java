/*
 * Completion listener for ServiceFormAdapter requests; onDone is empty, so a finished request
 * triggers nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class NoOpCallback implements ApiClient.OnDoneListener {
    final ServiceFormAdapter owner;
    NoOpCallback(ServiceFormAdapter owner) { this.owner = owner; }
    @Override public void onDone() {}
}
