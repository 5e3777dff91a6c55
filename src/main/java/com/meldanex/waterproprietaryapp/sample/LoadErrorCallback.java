/*
 * Implements ApiClient.OnDoneListener. When onDone fires, a message dialog with an empty title,
 * the connection-error string and a Close button appears over the home activity.
 */
package com.meldanex.waterproprietaryapp.sample;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.DialogUtils;

class LoadErrorCallback implements ApiClient.OnDoneListener {
    final HomeActivity activity;

    LoadErrorCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onDone() {
        HomeActivity homeActivity = this.activity;
        DialogUtils.showMessageDialog(homeActivity, "", homeActivity.getResources().getString(R.string.fa_errorinconnection), this.activity.getResources().getString(R.string.fa_Close));
    }
}
