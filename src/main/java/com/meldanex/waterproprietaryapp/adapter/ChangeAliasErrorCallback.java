package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.App.ApiClient;

/**
 * Failure listener for alias-change requests; onDone takes no action.
 */
class ChangeAliasErrorCallback implements ApiClient.OnDoneListener {
    final BranchAdapter adapter;

    ChangeAliasErrorCallback(BranchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDone() {
    }
}
