/*
 * Button callback for PaymentResponseHandler's error dialog: it closes the dialog and then sends
 * the payment activity back through onBackPressed.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class PaymentBackPressListener implements ConfirmDialog.ConfirmCallback2 {
    final PaymentResponseHandler handler;

    PaymentBackPressListener(PaymentResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        this.handler.activity.onBackPressed();
    }
}
