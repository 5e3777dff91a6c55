/*
 * Completion listener for SignUpActivity requests; its onDone is empty, so completion causes no
 * action.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class SignUpNoOpCallback implements ApiClient.OnDoneListener {
    final SignUpActivity activity;
    SignUpNoOpCallback(SignUpActivity activity) { this.activity = activity; }
    @Override public void onDone() {}
}
