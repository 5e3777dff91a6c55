/*
 * Receives PaymentClient2's pay outcome: the whole parsed reply plus its message, status, receipt
 * rows and error code, which is -1 when there is no error.
 */
package app.card.payment.callback;

import app.card.model.PayItem;
import app.card.model.PayResult;

import java.util.ArrayList;

/**
 * Hears PaymentClient2's pay call.
 */
public interface PaymentResultListener {
    void onResults(PayResult result, String message, int status, ArrayList<PayItem> items, boolean error, int errorCode);

    void onComplete(int errorCode);
}
