/*
 * The result and status come from the parsed session reply.
 */
package app.card.payment.callback;

import app.card.model.PayResult;

/**
 * Hears SessionManager's session call.
 */
public interface ResultHandler {
    void onResult(PayResult result, int status);

    void onError(int errorCode, int statusCode);
}
