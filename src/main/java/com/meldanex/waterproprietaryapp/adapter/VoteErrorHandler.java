/*
 * Done callback for the poll vote request; when called it shows a message dialog with an empty
 * title, the fa_errorinconnection text and a close button.
 */
package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.DialogUtils;
import com.meldanex.waterproprietaryapp.App.ApiClient;

class VoteErrorHandler implements ApiClient.OnDoneListener {

    final PollAdapter owner;

    VoteErrorHandler(PollAdapter caller) {
        this.owner = caller;
    }

    @Override
    public void onDone() {
        DialogUtils.showMessageDialog(
                owner.context
                ,""
                ,owner.context.getResources().getString(R.string.fa_errorinconnection)
                ,owner.context.getResources().getString(R.string.fa_Close));
    }

}
