package com.telnono.lib.mpl.service.model;

/**
 * What the dynamic-password (OTP) request is for: whether the card number is fixed by the host,
 * the card number, the amount and the session token.
 */
public final class CaptchaOptions {
    private final boolean fixedPan;
    private final String pan;
    private final String amount;
    private final String token;

    public CaptchaOptions(boolean fixedPan, String pan, String amount, String token) {
        this.fixedPan = fixedPan;
        this.pan = pan;
        this.amount = amount;
        this.token = token;
    }

    public final boolean isFixedPan() {
        return fixedPan;
    }

    public final String getPan() {
        return pan;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getToken() {
        return token;
    }
}
