package com.telnono.lib.mpl.model.data;

/**
 * Keeps the card number of the running card-to-card payment.
 */
public final class PanStore {
    private static PanStore instance;
    private String pan;

    public static PanStore getInstance() {
        if (instance == null) {
            instance = new PanStore();
        }
        return instance;
    }

    public final void setPan(String pan) {
        this.pan = pan;
    }
}
