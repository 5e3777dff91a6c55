/*
 * Response listener for a SignUpActivity request. On status 0 it stores true through the session's
 * saveInstallerFlag; status -1 and any other status leave the session unchanged.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.App.ApiClient;

class SignUpTokenCallback implements ApiClient.ResponseListener {
    final SignUpActivity activity;
    SignUpTokenCallback(SignUpActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                break;
            case 0:
                activity.session.saveInstallerFlag(true);
                break;
        }
    }
}
