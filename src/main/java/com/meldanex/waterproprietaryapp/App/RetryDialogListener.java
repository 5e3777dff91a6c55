/*
 * Handles the retry button of the connection-error dialog: it dismisses the dialog first, then
 * calls postWithDeviceInfo on the same ApiClient with the parent's context.
 */
package com.meldanex.waterproprietaryapp.App;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class RetryDialogListener implements ConfirmDialog.ConfirmCallback {
    final ConnectionErrorListener parent;

    RetryDialogListener(ConnectionErrorListener parent) {
        this.parent = parent;
    }

    @Override // com.meldanex.waterproprietaryapp.dialog.ConfirmDialog.ConfirmCallback
    public void onConfirm(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        parent.presenter.postWithDeviceInfo(this.parent.context);
    }
}
