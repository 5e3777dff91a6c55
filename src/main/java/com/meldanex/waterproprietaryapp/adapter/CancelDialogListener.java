/*
 * Cancel action of the branch-delete dialog: it only dismisses the dialog, so no request is sent
 * and the list stays as it is.
 */
package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class CancelDialogListener implements ConfirmDialog.CancelCallback {
    final DeleteBranchClickListener owner;

    CancelDialogListener(DeleteBranchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
