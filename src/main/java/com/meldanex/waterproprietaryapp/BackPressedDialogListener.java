/*
 * Confirm callback for the success dialog: pressing its button runs the host activity's back
 * handling through the handler's adapter context, which must be an Activity.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class BackPressedDialogListener implements ConfirmDialog.ConfirmCallback2 {

    final BackOnSuccessResultHandler handler;

    BackPressedDialogListener(BackOnSuccessResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        ((Activity) handler.fragment.context).onBackPressed();
    }
}
