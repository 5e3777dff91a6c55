/*
 * Done callback for the trace request made by MyRequestAdapter; onDone has an empty body, so this
 * callback changes nothing on screen.
 */
package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class EmptyErrorHandler implements ApiClient.OnDoneListener {

    final MyRequestAdapter owner;

    EmptyErrorHandler(MyRequestAdapter caller) {
        this.owner = caller;
    }

    @Override
    public void onDone() {

    }
}
