/*
 * Closes the given PreOtpDialog without calling its callback; PreOtpDialog uses it for the submit
 * button in gift-card mode.
 */
package com.telnono.lib.mpl.view.customView;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    private PreOtpDialog preOtpDialog;

    DismissClickListener(PreOtpDialog preOtpDialog) {

        this.preOtpDialog = preOtpDialog;
    }

    @Override
    public final void onClick(View v) {

        this.preOtpDialog.dismiss();
    }
}
