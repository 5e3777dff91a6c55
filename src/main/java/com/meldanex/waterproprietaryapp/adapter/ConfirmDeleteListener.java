/*
 * Confirm action of the branch-delete dialog; it sends the delete request for the chosen row and
 * closes the dialog.
 */
package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class ConfirmDeleteListener implements ConfirmDialog.ConfirmCallback {
    final DeleteBranchClickListener owner;

    ConfirmDeleteListener(DeleteBranchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // If the branch being deleted is the stored current file, the stored value is cleared
        // first, so it no longer names a removed branch.
        if (owner.adapter.branches.get(owner.position).fileNumber.equals(owner.adapter.preferences.getCurrentFileNumber()))
            owner.adapter.preferences.saveCurrentFileNumber(null);
        owner.adapter.deleteBranch(owner.position);
        dialog.dismiss();
    }
}
