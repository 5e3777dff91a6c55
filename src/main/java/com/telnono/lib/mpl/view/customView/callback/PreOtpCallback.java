package com.telnono.lib.mpl.view.customView.callback;

/**
 * Hears the payer confirming the pre-OTP notice.
 */
public interface PreOtpCallback {
    void onSubmit();
}
