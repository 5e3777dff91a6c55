package app.card.model;

/**
 * The session call's input: the token the host app got for this payment.
 */
public final class CardListQuery {
    private final String token;

    public CardListQuery(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }
}
