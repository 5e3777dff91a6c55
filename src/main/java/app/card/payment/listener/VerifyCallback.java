package app.card.payment.listener;

/**
 * Hears the dynamic-password (OTP) request: the server's message and status (0 is sent).
 */
public interface VerifyCallback {
    void onVerify(String message, int status);
}
