/*
 * A plain holder filled through setters and read through getters whose names differ from the
 * fields: getPan returns the token, getPrefix the raw card number, getDisplayText the formatted
 * number and getName the owner's name. Nothing is checked or defaulted, so each getter returns
 * null until its setter runs.
 */
package com.telnono.lib.mpl.data.model;

/**
 * A destination card the payer used before: its number, the formatted number, its token and its
 * owner's name.
 */
public final class DestCardItem {
    private String destinationCardNo;
    private String formatedCardNo;
    private String destCardToken;
    private String destCardName;

    public final void setDestinationCardNo(String destinationCardNo) {
        this.destinationCardNo = destinationCardNo;
    }

    public final void setFormatedCardNo(String formatedCardNo) {
        this.formatedCardNo = formatedCardNo;
    }

    public final void setDestCardToken(String destCardToken) {
        this.destCardToken = destCardToken;
    }

    public final void setDestCardName(String destCardName) {
        this.destCardName = destCardName;
    }

    /**
     * Returns the token, not the card number; the number itself comes from getPrefix.
     */
    public final String getPan() {
        return destCardToken;
    }

    public final String getName() {
        return destCardName;
    }

    public final String getPrefix() {
        return destinationCardNo;
    }

    public final String getDisplayText() {
        return formatedCardNo;
    }
}
