package com.telnono.lib.mpl.view.customView.callback;

/**
 * Hears the dynamic-password request made after the captcha: the server's message and status.
 */
public interface CaptchaResultCallback {
    void onResult(String message, int status);
}
