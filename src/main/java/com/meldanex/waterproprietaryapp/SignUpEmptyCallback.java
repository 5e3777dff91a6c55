/*
 * Completion listener for SignUpActivity requests; onDone is empty, so a finished request causes
 * nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class SignUpEmptyCallback implements ApiClient.OnDoneListener {
    final SignUpActivity activity;
    SignUpEmptyCallback(SignUpActivity activity) { this.activity = activity; }
    @Override
    public void onDone() {}
}
