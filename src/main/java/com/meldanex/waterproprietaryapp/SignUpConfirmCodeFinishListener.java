/*
 * ApiClient done callback holding the SignUpActivity; its onDone is empty, so the end of a code
 * check triggers nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class SignUpConfirmCodeFinishListener implements ApiClient.OnDoneListener {
    final SignUpActivity activity;

    SignUpConfirmCodeFinishListener(SignUpActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onDone() {

    }
}
