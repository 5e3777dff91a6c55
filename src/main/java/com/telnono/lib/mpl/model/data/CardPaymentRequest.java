package com.telnono.lib.mpl.model.data;

/**
 * A card-to-card payment: the session token, the saved source card's token if one was picked,
 * whether the card is to be saved (TSP), and the card data encrypted with the session's key.
 */
public final class CardPaymentRequest {
    private String sessionToken;
    private String sourceCard = "";
    private boolean tspEnabled;
    private String encryptedData;

    public final void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public final String getToken() {
        return sessionToken;
    }

    public final void setSourceCard(String sourceCard) {
        this.sourceCard = sourceCard;
    }

    public final String getCardToken() {
        return sourceCard;
    }

    public final void setTspEnabled(boolean tspEnabled) {
        this.tspEnabled = tspEnabled;
    }

    public final boolean isTspEnabled() {
        return tspEnabled;
    }

    public final void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public final String getPayInfo() {
        return encryptedData;
    }
}
