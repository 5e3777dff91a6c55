package app.card.model;

/**
 * The pay call's input: the session token and the card data encrypted with the session's key.
 */
public final class PayInfo {
    private final String token;
    private final String payInfo;

    public PayInfo(String token, String payInfo) {
        this.token = token;
        this.payInfo = payInfo;
    }

    public final String getToken() {
        return token;
    }

    public final String getPayInfo() {
        return payInfo;
    }

    public final String toJson() {
        return payInfo;
    }
}
