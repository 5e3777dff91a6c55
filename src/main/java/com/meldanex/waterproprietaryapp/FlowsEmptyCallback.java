package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

/**
 * Failure hook for the flows request. onDone takes no action.
 */
class FlowsEmptyCallback implements ApiClient.OnDoneListener {

    final RequestFlowActivity activity;

    FlowsEmptyCallback(RequestFlowActivity activity) {
        this.activity = activity;
    }

    // no-op
    @Override
    public void onDone() {
    }
}
