package app.card.payment.listener;

import app.card.model.PayResult;

/**
 * Hears the session call: the parsed reply with its message and status, or the error code when
 * the call failed.
 */
public interface PaymentResultListener {
    void onPaymentResult(PayResult result, String message, int status);

    void onPaymentError(int errorCode);
}
