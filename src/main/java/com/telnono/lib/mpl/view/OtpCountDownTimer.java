/*
 * Counts down two minutes in one-second ticks and writes the remaining time as mm : ss into the
 * keyboard's resendText, e.g. 65000 ms shows 01 : 05. When the countdown ends, the text is reset
 * and the action button is enabled.
 */
package com.telnono.lib.mpl.view;

import android.os.CountDownTimer;

final class OtpCountDownTimer extends CountDownTimer {

    private CardToCardDialog dialog;

    OtpCountDownTimer(CardToCardDialog dialog) {
        super(120000L, 1000L);
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        dialog.keyboard.resendText.setText("رمز پویا");
        dialog.keyboard.actionButton.setEnabled(true);
    }

    @Override
    public final void onTick(long l) {
        String text;
        long minutes = (l / 1000L) / 60L;
        long sec = (l / 1000L) % 60L;
        text = "0" + minutes + " : " + sec;
        if (sec < 10) {
            text = "0" + minutes + " : 0" + sec;
        }
        dialog.keyboard.resendText.setText(text);
    }
}
