/*
 * A completion listener for a service form request: onDone does nothing, and the listener only
 * holds the form adapter it was given.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class AccountHistoryEmptyCallback implements ApiClient.OnDoneListener {
    final ServiceFormAdapter helper;

    AccountHistoryEmptyCallback(ServiceFormAdapter serviceFormAdapter) {
        this.helper = serviceFormAdapter;
    }

    @Override
    public void onDone() {
    }
}
