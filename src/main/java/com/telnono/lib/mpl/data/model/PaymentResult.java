package com.telnono.lib.mpl.data.model;

import app.card.model.PayItem;

import java.util.ArrayList;

/**
 * The outcome of a card-to-card payment: the encrypted receipt for the host app, the message, the
 * status, the receipt rows, and whether the call itself failed with which error code.
 */
public final class PaymentResult {
    private String enData;
    private String message;
    private int status;
    private ArrayList<PayItem> items;
    private boolean error;
    private int errorCode;

    public final void setEnData(String enData) {
        this.enData = enData;
    }

    public final String getEnData() {
        return enData;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

    public final void setItems(ArrayList<PayItem> items) {
        this.items = items;
    }

    public final ArrayList<PayItem> getItems() {
        return items;
    }

    public final void setError(boolean error) {
        this.error = error;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
