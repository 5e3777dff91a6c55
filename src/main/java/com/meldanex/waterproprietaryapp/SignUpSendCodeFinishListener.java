/*
 * ApiClient done callback holding the SignUpActivity; its onDone is empty, so finishing the code
 * request triggers nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class SignUpSendCodeFinishListener implements ApiClient.OnDoneListener {
    final SignUpActivity activity;

    SignUpSendCodeFinishListener(SignUpActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onDone() {

    }
}
