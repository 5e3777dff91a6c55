/*
 * Connection-error callback: when the request finishes with an error, it shows a message dialog
 * with no title, the connection-error text and a close button.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Context;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;

class PollErrorListener implements ApiClient.OnDoneListener {
    final PollActivity activity;

    PollErrorListener(PollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        Context context = this.activity.context;
        DialogUtils.showMessageDialog(context, "", context.getResources().getString(R.string.fa_errorinconnection), this.activity.context.getResources().getString(R.string.fa_Close));
    }
}
