package com.telnono.lib.mpl.view.customView;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on a Timer thread, so it posts to the UI thread; the dialog's context must be an Activity
 * or the cast throws.
 */
final class DelayedRevealTask extends TimerTask {

    final CaptchaDialog captchaDialog;
    final Timer timer;

    DelayedRevealTask(CaptchaDialog captchaDialog, Timer timer) {
        
        this.captchaDialog = captchaDialog;
        this.timer = timer;
    }

    @Override
    public final void run() {

        ((Activity) this.captchaDialog.context).runOnUiThread(new VerifyResultHandler(this));
        // The timer runs this one task only, so its thread is ended here.
        this.timer.cancel();
    }
}
