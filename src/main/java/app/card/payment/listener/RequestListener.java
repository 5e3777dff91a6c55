/*
 * Receives the parsed session reply together with its message and status.
 */
package app.card.payment.listener;

import app.card.model.PayResult;

/**
 * Hears PaymentClient2's session call.
 */
public interface RequestListener {
    void onStatus(PayResult result, String message, int status);

    void onComplete(int errorCode);
}
