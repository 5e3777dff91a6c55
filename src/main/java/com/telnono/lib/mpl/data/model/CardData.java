package com.telnono.lib.mpl.data.model;

/**
 * A saved card to remove: the session token, the card's number or token, and its position in the
 * list it is shown in.
 */
public final class CardData {
    private final String token;
    private final String cardValue;
    private final int cardId;

    public CardData(String token, String cardValue, int cardId) {
        this.token = token;
        this.cardValue = cardValue;
        this.cardId = cardId;
    }

    public final String getToken() {
        return token;
    }

    public final String getCardValue() {
        return cardValue;
    }

    public final int getCardId() {
        return cardId;
    }
}
