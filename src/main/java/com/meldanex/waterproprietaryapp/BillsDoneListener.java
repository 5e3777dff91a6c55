/*
 * Completion callback for the tracked-payment bills request; it keeps the activity it was built
 * for, and its onDone body is empty.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class BillsDoneListener implements ApiClient.OnDoneListener {
    final GetTrackPaymentBillsActivity activity;

    BillsDoneListener(GetTrackPaymentBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }
}
