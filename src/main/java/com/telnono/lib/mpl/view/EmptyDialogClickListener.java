/*
 * Dialog button handler whose click runs no code, so pressing that button changes no payment or
 * view state itself.
 */
package com.telnono.lib.mpl.view;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {

    private PaymentDialogController owner;


    EmptyDialogClickListener(PaymentDialogController paymentDialogController) {
        super();
        this.owner = paymentDialogController;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
