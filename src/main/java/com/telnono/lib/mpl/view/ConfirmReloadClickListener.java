/*
 * Sends the fixed error notification (null message and text, code -1, flag true, type 2334) to
 * PaymentManager's listeners, then hides progress, closes card entry and drops the picked card
 * through forgetPickedCard.
 */
package com.telnono.lib.mpl.view;

import android.content.DialogInterface;

import app.card.payment.PaymentManager;

final class ConfirmReloadClickListener implements DialogInterface.OnClickListener {

    private PaymentInitiator initiator;


    ConfirmReloadClickListener(PaymentInitiator initiator) {
        super();
        this.initiator = initiator;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaymentManager.getInstance(PaymentInitiator.context).notifyErrorListeners(null, null, -1, true, 2334);
        PaymentInitiator.dismissProgress();
        PaymentInitiator.dismissCardEntry();
        PaymentInitiator.forgetPickedCard();
    }

}
