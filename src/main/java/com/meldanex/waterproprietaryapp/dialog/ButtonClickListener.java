package com.meldanex.waterproprietaryapp.dialog;

import android.view.View;

/**
 * A ConfirmDialog button: hands the dialog to the button's callback.
 */
class ButtonClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final ConfirmDialog.ConfirmCallback2 callback;

    ButtonClickListener(ConfirmDialog dialog, ConfirmDialog.ConfirmCallback2 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onConfirm(dialog);
    }
}
