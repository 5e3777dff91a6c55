package app.card.payment.sdk.client.callback;

/**
 * Closes the card-to-card screen with the encrypted receipt, the message and the status (201 is
 * cancelled by the user).
 */
public interface ResultListener {
    void finishWithResult(String enData, String message, int status);
}
