package app.card.payment.listener;

/**
 * Hears how the payment ended: the encrypted receipt, the message and the status, or the error
 * code that stopped it.
 */
public interface PaymentErrorListener {
    void onMessage(String enData, String message, int status);

    void onError(int errorCode);
}
