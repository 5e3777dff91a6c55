/*
 * Exits the payment after an error. It detaches the initiator from payment results and returns
 * result code 4 with errorType 201 and state 4. It hides progress and card entry, clears
 * paymentStarted, re-initialises the request, payment and session managers, and finishes the
 * activity. Unlike CancelExitClickListener, it keeps the picked card and does not re-initialise
 * PaymentClient2.
 */
package com.telnono.lib.mpl.view;

import android.content.DialogInterface;
import android.content.Intent;

import app.card.payment.PaymentManager;
import app.card.payment.RequestManager;
import app.card.payment.SessionManager;
import app.card.payment.listener.PaymentResultListener;

final class ErrorExitClickListener implements DialogInterface.OnClickListener {

    private PaymentInitiator initiator;


    ErrorExitClickListener(PaymentInitiator initiator) {
        super();
        this.initiator = initiator;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        PaymentManager.getInstance(PaymentInitiator.context).removeResultListener((PaymentResultListener) initiator);

        Intent intent = new Intent();
        intent.putExtra("errorType", 201);
        intent.putExtra("state", 4);
        // Must come before finish for the caller to receive this result.
        initiator.setResult(4, intent);


        PaymentInitiator.dismissProgress();
        PaymentInitiator.dismissCardEntry();

        PaymentInitiator.paymentStarted = false;

        RequestManager.init(PaymentInitiator.context);
        PaymentManager.init(PaymentInitiator.context);
        SessionManager.init(PaymentInitiator.context);

        initiator.finish();
    }


}
