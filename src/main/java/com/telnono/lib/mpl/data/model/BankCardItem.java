/*
 * A plain holder for one saved card, filled through setters and read through getters. Several
 * getters are second names for the same field. getPan returns the number, getId the token,
 * getDisplayText the formatted number, getExtraData the expiry month and getDescription the expiry
 * year.
 */
package com.telnono.lib.mpl.data.model;

/**
 * A card the payer saved earlier: its masked number (the first six digits are the bank's BIN),
 * the formatted number shown in lists, its token and its expiry.
 */
public final class BankCardItem {
    /**
     * Every field stays null until its setter is called.
     */
    private String cardNumber;
    private String formatedCardNo;
    private String cardToken;
    private String expireMonth;
    private String expireYear;

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setFormatedCardNo(String formatedCardNo) {
        this.formatedCardNo = formatedCardNo;
    }

    public final void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public final void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public final void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    /**
     * Same value as getCardNumber.
     */
    public final String getPan() {
        return cardNumber;
    }

    public final String getId() {
        return cardToken;
    }

    public final String getDisplayText() {
        return formatedCardNo;
    }

    public final String getDisplayNumber() {
        return formatedCardNo;
    }

    /**
     * Returns the expiry month, as getExpiryMonth does.
     */
    public final String getExtraData() {
        return expireMonth;
    }

    public final String getExpiryMonth() {
        return expireMonth;
    }

    /**
     * Returns the expiry year, as getExpiryYear does.
     */
    public final String getDescription() {
        return expireYear;
    }

    public final String getExpiryYear() {
        return expireYear;
    }
}
