package com.meldanex.waterproprietaryapp.dialog;

import android.view.View;

/**
 * An AlertDialog2 button: tells the dialog which button was pressed.
 */
class AlertButtonListener implements View.OnClickListener {
    final AlertDialog2 dialog;
    final int which;

    AlertButtonListener(AlertDialog2 dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        dialog.onButton(which);
    }
}
