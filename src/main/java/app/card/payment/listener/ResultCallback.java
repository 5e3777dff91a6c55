/*
 * Receives the parsed session reply with its message and status.
 */
package app.card.payment.listener;

import app.card.model.PayResult;

/**
 * Hears RequestManager's session call.
 */
public interface ResultCallback {
    void onResult(PayResult result, String message, int status);

    void onError(int errorCode);
}
