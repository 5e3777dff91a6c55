/*
 * An ApiClient done callback whose onDone does nothing, so completion leaves the activity
 * unchanged.
 */
package com.meldanex.waterproprietaryapp.sample;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class EmptyErrorHandler implements ApiClient.OnDoneListener {

    final HomeActivity activity;
    EmptyErrorHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }

}
