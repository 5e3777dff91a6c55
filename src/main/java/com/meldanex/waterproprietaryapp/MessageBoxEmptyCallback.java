/*
 * A completion listener for a message box request: onDone does nothing, and the listener only
 * holds the activity it was given.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class MessageBoxEmptyCallback implements ApiClient.OnDoneListener {
    final MessageBoxActivity activity;

    MessageBoxEmptyCallback(MessageBoxActivity messageBoxActivity) {
        this.activity = messageBoxActivity;
    }

    @Override
    public void onDone() {
    }
}
