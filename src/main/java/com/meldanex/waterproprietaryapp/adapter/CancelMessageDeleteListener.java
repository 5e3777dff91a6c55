/*
 * Cancel action of the message-delete dialog; it only dismisses the dialog, leaving the stored
 * message ids and the message list unchanged.
 */
package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class CancelMessageDeleteListener implements ConfirmDialog.CancelCallback {
    final DeleteMessageClickListener owner;

    CancelMessageDeleteListener(DeleteMessageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
