/*
 * Completion listener for ApiClient requests made from ServiceFormAdapter; its onDone is empty, so
 * a finished request triggers nothing further here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class BillEmptyCallback implements ApiClient.OnDoneListener {
    final ServiceFormAdapter owner;
    BillEmptyCallback(ServiceFormAdapter owner) { this.owner = owner; }
    @Override public void onDone() {}
}
