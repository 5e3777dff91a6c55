/*
 * Completion callback tied to the file-number search activity for ApiClient requests; its onDone
 * body is empty.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class SearchFileNumberDoneListener implements ApiClient.OnDoneListener {
    final SearchFileNumberActivity activity;

    SearchFileNumberDoneListener(SearchFileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }
}
