/*
 * Confirm action of the message-delete dialog. It adds the message's id to the id set kept in
 * preferences, saves the set and asks MessageBoxActivity to reload, then closes the dialog. No
 * server request is made here. The adapter's context must be a MessageBoxActivity for the reload
 * cast to succeed.
 */
package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.MessageBoxActivity;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class ConfirmMessageDeleteListener implements ConfirmDialog.ConfirmCallback {
    final DeleteMessageClickListener owner;

    ConfirmMessageDeleteListener(DeleteMessageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        owner.adapter.messageIds = owner.adapter.preferences.getStringSet();
        owner.adapter.messageIds.add(owner.adapter.items.get(owner.position).id);
        owner.adapter.preferences.saveStringSet(owner.adapter.messageIds);
        ((MessageBoxActivity) owner.adapter.context).loadData(owner.adapter.context);
        dialog.dismiss();
    }
}
