/*
 * Closes both the card entry fragment and the given dialog. It then passes the stored enData,
 * message, status, acion and code to the PaymentManager error listeners and sets the fragment's
 * resultCode to 0.
 */
package com.telnono.lib.mpl.view;

import android.app.Dialog;
import android.view.View;

import app.card.payment.PaymentManager;

final class ConfirmClickListener implements View.OnClickListener {

    private String enData;
    private String message;
    private int status;
    private CardEntryFragment cardEntry;
    private Dialog dialog;
    private boolean acion;
    private int code;


    ConfirmClickListener(CardEntryFragment cardEntry, Dialog dialog1, String enData1, String message1,
                         int status1, boolean action , int code) {
        this.cardEntry=cardEntry;
        dialog = dialog1;
        this.enData=enData1;
        this.message=message1;
        this.status=status1;
        this.acion=action ;
        this.code=code;
    }

    @Override
    public final void onClick(View view) {

        cardEntry.dismiss();
        dialog.dismiss();
        PaymentManager mr = PaymentManager.getInstance(this.cardEntry.context);
        mr.notifyErrorListeners(enData, message, status, acion,code);
        // The reset comes after notifyErrorListeners, so the listeners run while resultCode still
        // holds its earlier value.
        cardEntry.resultCode=0 ;


    }
}
