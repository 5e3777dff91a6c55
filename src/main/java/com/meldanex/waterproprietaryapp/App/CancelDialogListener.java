/*
 * Closes the registration error dialog that RegisterResponseListener shows; onConfirm only
 * dismisses it and reads nothing from the stored parent.
 */
package com.meldanex.waterproprietaryapp.App;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;
import com.meldanex.waterproprietaryapp.dialog.ListDialog;

class CancelDialogListener implements ListDialog.ListItemListener {
    final RegisterResponseListener parent;

    CancelDialogListener(RegisterResponseListener responseListener) {
        this.parent = responseListener;
    }

    @Override // com.meldanex.waterproprietaryapp.dialog.ListDialog.ListItemListener
    public void onConfirm(ConfirmDialog listDialog) {
        listDialog.dismiss();
    }
}
