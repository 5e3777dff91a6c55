/*
 * Click handler for a branch row's delete control. It shows a two-button warning dialog built from
 * string resources. The close button goes to CancelDialogListener, which just dismisses the
 * dialog. The yes button goes to ConfirmDeleteListener, which reads this listener's adapter and
 * position to send the delete.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.DialogUtils;

class DeleteBranchClickListener implements View.OnClickListener {
    final BranchAdapter adapter;
    final int position;

    DeleteBranchClickListener(BranchAdapter adapter, int position) {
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
                new CancelDialogListener(this),
                new ConfirmDeleteListener(this)
        );
    }
}
