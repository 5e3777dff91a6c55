package com.telnono.lib.mpl.model.data;

/**
 * An owner inquiry before a card-to-card transfer: the session token, the picked source and
 * destination card tokens, and the card data encrypted with the session's key.
 */
public final class CardTransferRequest {
    private String sessionToken;
    private String sourceCard;
    private String destinationCard;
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

    public final String getSourceCardToken() {
        return sourceCard;
    }

    public final void setDestinationCard(String destinationCard) {
        this.destinationCard = destinationCard;
    }

    public final String getDestCardToken() {
        return destinationCard;
    }

    public final void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public final String getCardInfo() {
        return encryptedData;
    }
}
