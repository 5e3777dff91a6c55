/*
 * Reacts to the vote reply by status: 0 shows the server message as a success toast and starts
 * PollActivity, -1 shows it as a plain toast message, and any other status does nothing.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Intent;

import com.meldanex.waterproprietaryapp.PollActivity;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class VoteResponseHandler implements ApiClient.ResponseListener {

    final PollAdapter owner;

    VoteResponseHandler(PollAdapter caller) {
        this.owner = caller;
    }

    @Override
    public void onResponse(ApiResponse res) {

        // The toast is created before the switch, even for statuses that show nothing.
        TastyToast toast = new TastyToast(owner.context);

        switch (res.status) {

            case 0: {
                toast.showSuccess(res.message);
                owner.context.startActivity(new Intent(owner.context, PollActivity.class));
                break;
            }
            case -1: {
                toast.showMessage(res.message);
                break;
            }
        }
    }

}
