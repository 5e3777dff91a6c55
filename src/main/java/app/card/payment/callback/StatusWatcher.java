package app.card.payment.callback;

/**
 * Hears how SessionManager's payment ended.
 */
public interface StatusWatcher {
    void onStatus(String enData, String message, int status);

    void onError(int errorCode, int statusCode);
}
