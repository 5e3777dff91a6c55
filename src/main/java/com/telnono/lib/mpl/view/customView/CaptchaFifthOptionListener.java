/*
 * Handles a tap on the fifth tile, position 4. On a match with answerIndex it shows the success
 * overlay and starts a single-use Timer that runs DelayedRevealTask 500 ms later. On a miss it
 * shows the fail overlay and the refresh button and plays wrong_field on animationLayout.
 */
package com.telnono.lib.mpl.view.customView;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.telnono.lib.mpl.R;

import java.util.Timer;

final class CaptchaFifthOptionListener implements View.OnClickListener {

    private CaptchaDialog captchaDialog;

    CaptchaFifthOptionListener(CaptchaDialog captchaDialog) {

        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onClick(View v) {

        if (this.captchaDialog.answerIndex == 4) {

            this.captchaDialog.successLayout.setVisibility(View.VISIBLE);
            // A Timer runs its task on a background thread, so that task has to move the UI work
            // back onto the main thread and cancel this timer itself.
            Timer buttonTimer = new Timer();
            buttonTimer.schedule(new DelayedRevealTask(this.captchaDialog, buttonTimer), (long) 500);

        } else {

            this.captchaDialog.failLayout.setVisibility(View.VISIBLE);
            this.captchaDialog.refreshButton.setVisibility(View.VISIBLE);
            this.captchaDialog.animationLayout.startAnimation(AnimationUtils.loadAnimation(
            this.captchaDialog.context, R.anim.wrong_field));
        }
    }
}
