/*
 * Click handler for a message's delete control. It shows the same warning dialog as a branch
 * delete. Its close button goes to CancelMessageDeleteListener. Its yes button goes to
 * ConfirmMessageDeleteListener, which uses this listener's adapter and position to record the
 * message id and reload the list.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.DialogUtils;

class DeleteMessageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final int position;

    DeleteMessageClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showTwoButtonDialog(adapter.context,
                adapter.context.getResources().getString(R.string.fa_Warning),
                adapter.context.getResources().getString(R.string.fa_AreYouSureToDelete),
                adapter.context.getResources().getString(R.string.fa_Close),
                adapter.context.getResources().getString(R.string.fa_Yes),
                new CancelMessageDeleteListener(this),
                new ConfirmMessageDeleteListener(this)
        );
    }
}
