/*
 * Last stage of a correct captcha pick, posted to the UI thread by DelayedRevealTask. run hides
 * the tiles, shows the progress bar and calls ResourceLoader.load with captchaListener, passing
 * this object as the VerifyCallback that receives the result.
 */
package com.telnono.lib.mpl.view.customView;

import android.view.View;

import app.card.payment.ResourceLoader;
import app.card.payment.listener.VerifyCallback;

final class VerifyResultHandler implements VerifyCallback, Runnable {

    private DelayedRevealTask task;

    VerifyResultHandler(DelayedRevealTask task) {


        this.task = task;
    }

    @Override
    public final void onVerify(final String einServiceResult, final int resCode) {


        // The dialog is dismissed before the result is forwarded, so resultCallback runs after the
        // dialog has been closed.
        this.task.captchaDialog.dismiss();
        this.task.captchaDialog.resultCallback.onResult(einServiceResult, resCode);
    }

    @Override
    public final void run() {


        this.task.captchaDialog.captchaLayout.setVisibility(View.GONE);
        this.task.captchaDialog.progressBar.setVisibility(View.VISIBLE);
        ResourceLoader.getInstance(this.task.captchaDialog.context).load(
                this.task.captchaDialog.captchaListener, this);
    }
}
