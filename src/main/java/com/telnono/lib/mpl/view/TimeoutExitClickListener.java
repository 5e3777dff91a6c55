/*
 * Ends the payment when the timeout dialog's button is pressed. It cancels pending session
 * requests, detaches the initiator from payment results, and returns result code 2 with errorType
 * 201, state 2 and the order id. It then dismisses the initiator's dialogs, re-initialises the
 * request, payment and session managers, and finishes the activity.
 */
package com.telnono.lib.mpl.view;

import android.content.DialogInterface;
import android.content.Intent;

import app.card.payment.PaymentManager;
import app.card.payment.RequestManager;
import app.card.payment.SessionManager;
import app.card.payment.listener.PaymentResultListener;

final class TimeoutExitClickListener implements DialogInterface.OnClickListener {

    private PaymentInitiator initiator;


    TimeoutExitClickListener(PaymentInitiator initiator) {
        super();
        this.initiator = initiator;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Cancelled on the current session manager before SessionManager.init runs below.
        SessionManager.getInstance(PaymentInitiator.context).cancelRequests();
        PaymentManager.getInstance(PaymentInitiator.context).removeResultListener((PaymentResultListener) initiator);

        Intent intent = new Intent();
        intent.putExtra("errorType", 201);
        // Carries the static order id, so the caller can tell which order this result belongs to.
        intent.putExtra("OrderID", PaymentInitiator.orderId);
        intent.putExtra("state", 2);
        // Set before finish so that the caller receives code 2.
        initiator.setResult(2, intent);

        PaymentInitiator.dismissDialogs(initiator);

        RequestManager.init(PaymentInitiator.context);
        PaymentManager.init(PaymentInitiator.context);
        SessionManager.init(PaymentInitiator.context);
        initiator.finish();
    }

}
