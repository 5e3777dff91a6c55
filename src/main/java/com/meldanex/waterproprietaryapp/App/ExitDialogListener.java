/*
 * Finishes the activity when the close button of the connection-error dialog is pressed; the
 * ConnectionErrorListener's context is cast to Activity, so it must be one.
 */
package com.meldanex.waterproprietaryapp.App;

import android.app.Activity;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class ExitDialogListener implements ConfirmDialog.ConfirmCallback2 {

    final ConnectionErrorListener parent;

    ExitDialogListener(ConnectionErrorListener connectionErrorListener) {
        this.parent = connectionErrorListener;
    }

    @Override // com.meldanex.waterproprietaryapp.dialog.ConfirmDialog.ConfirmCallback2
    public void onConfirm(ConfirmDialog confirmDialog) {
        ((Activity) parent.context).finish();
    }
}
