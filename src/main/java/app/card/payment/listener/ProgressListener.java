package app.card.payment.listener;

/**
 * Hears how PaymentClient2's payment ended.
 */
public interface ProgressListener {
    void onProgress(String enData, String message, int status);

    void onComplete(int errorCode);
}
