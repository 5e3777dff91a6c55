package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

/**
 * Failure hook for the bills request. onDone leaves the screen unchanged.
 */
class ProvisionBillsEmptyCallback implements ApiClient.OnDoneListener {

    final GetProvisionBillsActivity activity;

    ProvisionBillsEmptyCallback(GetProvisionBillsActivity activity) {
        this.activity = activity;
    }

    // no-op
    @Override
    public void onDone() {
    }
}
