/*
 * Completion listener for ServiceFormAdapter calls whose onDone does nothing when the request
 * finishes.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class NoOpServiceFormCallback implements ApiClient.OnDoneListener {

    final ServiceFormAdapter fragment;

    NoOpServiceFormCallback(ServiceFormAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {

    }
}
