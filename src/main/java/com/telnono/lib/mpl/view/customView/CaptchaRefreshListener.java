/*
 * Starts a fresh attempt by drawing a new odd tile and new images, then hides both result overlays
 * and the refresh button, which leaves only the five tiles showing.
 */
package com.telnono.lib.mpl.view.customView;

import android.view.View;

final class CaptchaRefreshListener implements View.OnClickListener {

    private CaptchaDialog captchaDialog;

    CaptchaRefreshListener(CaptchaDialog captchaDialog) {

        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onClick(View v) {

        this.captchaDialog.shuffleCaptcha();
        this.captchaDialog.failLayout.setVisibility(View.GONE);
        this.captchaDialog.successLayout.setVisibility(View.GONE);
        this.captchaDialog.refreshButton.setVisibility(View.GONE);
    }
}
