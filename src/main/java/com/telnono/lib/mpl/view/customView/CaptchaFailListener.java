package com.telnono.lib.mpl.view.customView;

import android.view.View;

/**
 * Set on the fail layout, so tapping it does nothing.
 */
final class CaptchaFailListener implements View.OnClickListener {
    private CaptchaDialog captchaDialog;

    CaptchaFailListener(CaptchaDialog captchaDialog) {
        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onClick(View v) {
    }
}
