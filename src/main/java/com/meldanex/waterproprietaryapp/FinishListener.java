/*
 * Completion callback for a search request that takes no action when the request finishes; the
 * stored activity is not used.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class FinishListener implements ApiClient.OnDoneListener {
    final SearchFileNumberActivity activity;
    FinishListener(SearchFileNumberActivity searchFileNumberActivity) {
        activity = searchFileNumberActivity;
    }

    @Override
    public void onDone() {
    }
}
