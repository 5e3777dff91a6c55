/*
 * Holds the mutable state of one card-to-card session, filled field by field and read through
 * getters. The card lists and per-BIN maps start empty and are returned as the live objects, so a
 * caller that changes a returned collection changes the session. Some getters are extra names for
 * the same object: getPublicKey, getCardData, getBankList, getBankIds and getBankCodes.
 */
package com.telnono.lib.mpl.data.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The card-to-card session: method name, the key that encrypts card data, the owner-inquiry
 * address, the nonce, saved source and destination cards, and per BIN whether four factors are
 * needed and the smallest and largest amount.
 */
public final class CardToCardData {
    private String methodName;
    private String publicTransKey;
    private String cardOwnerUrl;
    private String nonce;
    /**
     * Created empty and never replaced, so the getters never return null. Adds and removals change
     * these lists in place.
     */
    private ArrayList<BankCardItem> sourceCards = new ArrayList<>();
    private ArrayList<DestCardItem> destCards = new ArrayList<>();
    /**
     * Keyed by BIN. A second put for the same BIN replaces its earlier value, and get on a BIN
     * never put returns null.
     */
    private HashMap<String, Boolean> fourFactors = new HashMap<>();
    private HashMap<String, Integer> minAmounts = new HashMap<>();
    private HashMap<String, Integer> maxAmounts = new HashMap<>();

    public final void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public final String getMethodName() {
        return methodName;
    }

    public final void setPublicTransKey(String publicTransKey) {
        this.publicTransKey = publicTransKey;
    }

    public final String getPublicTransKey() {
        return publicTransKey;
    }

    /**
     * Same value as getPublicTransKey.
     */
    public final String getPublicKey() {
        return publicTransKey;
    }

    public final void setCardOwnerUrl(String cardOwnerUrl) {
        this.cardOwnerUrl = cardOwnerUrl;
    }

    public final String getCardOwnerUrl() {
        return cardOwnerUrl;
    }

    public final void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public final String getNonce() {
        return nonce;
    }

    public final void addBankCard(BankCardItem card) {
        sourceCards.add(card);
    }

    public final void addDestCard(DestCardItem card) {
        destCards.add(card);
    }

    public final ArrayList<BankCardItem> getSourceCards() {
        return sourceCards;
    }

    public final ArrayList<BankCardItem> getCardData() {
        return sourceCards;
    }

    public final ArrayList<DestCardItem> getDestCards() {
        return destCards;
    }

    public final ArrayList<DestCardItem> getBankList() {
        return destCards;
    }

    /** Drops the source card at the position after the server removed it. */
    public final void updateSourceCards(int position) {
        // remove(int) shifts later cards down by one, so positions held elsewhere, such as in
        // CardData, move too. A position outside 0..size-1 throws IndexOutOfBoundsException.
        sourceCards.remove(position);
    }

    /** Drops the destination card at the position after the server removed it. */
    public final void updateDestCards(int position) {
        destCards.remove(position);
    }

    public final void putFourFactor(String bin, boolean fourFactor) {
        fourFactors.put(bin, fourFactor);
    }

    public final void putMaxAmount(String bin, int amount) {
        maxAmounts.put(bin, amount);
    }

    public final void putMinAmount(String bin, int amount) {
        minAmounts.put(bin, amount);
    }

    /**
     * Returns the per-BIN four-factor flags map.
     */
    public final HashMap<String, Boolean> getBanks() {
        return fourFactors;
    }

    /**
     * Returns the minimum amounts, the same map as getMinAmounts.
     */
    public final HashMap<String, Integer> getBankIds() {
        return minAmounts;
    }

    public final HashMap<String, Integer> getMinAmounts() {
        return minAmounts;
    }

    /**
     * Returns the maximum amounts, the same map as getMaxAmounts.
     */
    public final HashMap<String, Integer> getBankCodes() {
        return maxAmounts;
    }

    public final HashMap<String, Integer> getMaxAmounts() {
        return maxAmounts;
    }
}
