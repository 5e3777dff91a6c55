/*
 * Handles a tap on the third tile, position 2. A match with answerIndex shows the success overlay
 * and schedules DelayedRevealTask on a new Timer for 500 ms later. A miss shows the fail overlay
 * and the refresh button and plays wrong_field on animationLayout.
 */
package com.telnono.lib.mpl.view.customView;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.telnono.lib.mpl.R;

import java.util.Timer;

final class CaptchaThirdOptionListener implements View.OnClickListener {

    private CaptchaDialog captchaDialog;

    CaptchaThirdOptionListener(CaptchaDialog captchaDialog) {

        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onClick(View v) {

        if (this.captchaDialog.answerIndex == 2) {

            this.captchaDialog.successLayout.setVisibility(View.VISIBLE);
            Timer buttonTimer = new Timer();
            buttonTimer.schedule(new DelayedRevealTask(this.captchaDialog, buttonTimer), (long) 500);

        } else {

            // A miss does not reshuffle; the tiles stay the same until the refresh button is
            // tapped.
            this.captchaDialog.failLayout.setVisibility(View.VISIBLE);
            this.captchaDialog.refreshButton.setVisibility(View.VISIBLE);
            this.captchaDialog.animationLayout.startAnimation(AnimationUtils.loadAnimation(
                    this.captchaDialog.context, R.anim.wrong_field));
        }
    }
}
