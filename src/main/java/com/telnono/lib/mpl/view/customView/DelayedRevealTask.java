package com.telnono.lib.mpl.view.customView;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Runs on a Timer thread, so it posts to the UI thread; the dialog's context must be an Activity
 * or the cast throws.
 */
final class DelayedRevealTask extends TimerTask {

    final CaptchaDialog captchaDialog;

    DelayedRevealTask(CaptchaDialog captchaDialog) {
        
        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void run() {

        ((Activity) this.captchaDialog.context).runOnUiThread(new VerifyResultHandler(this));
    }
}
