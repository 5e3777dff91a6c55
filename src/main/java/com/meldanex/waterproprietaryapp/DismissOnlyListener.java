/*
 * Confirm callback whose only action is to dismiss the dialog that was pressed; showMessageDialog
 * uses it.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

final class DismissOnlyListener implements ConfirmDialog.ConfirmCallback2 {
    DismissOnlyListener() {
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
