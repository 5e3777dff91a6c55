package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.App.ApiClient;

/**
 * Failure listener for delete requests; onDone takes no action.
 */
class BranchRequestErrorCallback implements ApiClient.OnDoneListener {
    final BranchAdapter adapter;

    BranchRequestErrorCallback(BranchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDone() {
    }
}
