package app.card.payment.listener;

/**
 * Hears how RequestManager's payment ended.
 */
public interface EventListener {
    void onEvent(String enData, String message, int status);

    void onError(int errorCode);
}
