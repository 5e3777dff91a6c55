/*
 * One object acts as the click listener, the pre-OTP callback and the captcha callback. The click
 * opens PreOtpDialog with this object as its callback, onSubmit opens CaptchaDialog with it again,
 * and onResult shows the answer. The steps therefore run in that order, each one started by the
 * dialog before it.
 */
package com.telnono.lib.mpl.view;

import android.view.View;

import com.telnono.lib.mpl.service.model.CaptchaOptions;
import com.telnono.lib.mpl.view.customView.CaptchaDialog;
import com.telnono.lib.mpl.view.customView.OtpResultDialog;
import com.telnono.lib.mpl.view.customView.PreOtpDialog;
import com.telnono.lib.mpl.view.customView.callback.CaptchaResultCallback;
import com.telnono.lib.mpl.view.customView.callback.PreOtpCallback;

/**
 * The card-to-card dynamic-password button: the pre-OTP notice, then the captcha, then the
 * server's answer; once sent, the button waits out the resend countdown.
 */
final class KeyboardButtonClickListener implements View.OnClickListener, PreOtpCallback, CaptchaResultCallback {
    private CardToCardDialog dialog;

    KeyboardButtonClickListener(CardToCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        new PreOtpDialog(dialog.context, false, this).show();
    }

    @Override
    public final void onSubmit() {
        // Dashes and commas are removed so the captcha request gets bare digits; an amount shown
        // as 1,500,000 goes as 1500000.
        String pan = dialog.sourcePanInput.getText().toString().replace("-", "");
        String amount = dialog.amountInput.getText().toString().replace(",", "");
        new CaptchaDialog(dialog.context, new CaptchaOptions(false, pan, amount, dialog.amount), this).show();
    }

    @Override
    public final void onResult(String message, int status) {
        new OtpResultDialog(dialog.context, message).show();
        // Only status 0 starts the resend countdown; any other status only shows the message.
        if (status == 0) {
            dialog.startOtpTimer();
        }
    }
}
