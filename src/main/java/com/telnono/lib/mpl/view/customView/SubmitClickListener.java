/*
 * Calls the PreOtpDialog's onSubmit callback first and dismisses the dialog second, so the
 * callback runs while the dialog is still showing.
 */
package com.telnono.lib.mpl.view.customView;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

    private PreOtpDialog preOtpDialog;

    SubmitClickListener(PreOtpDialog preOtpDialog) {
        this.preOtpDialog = preOtpDialog;
    }

    @Override
    public final void onClick(View v) {

        this.preOtpDialog.callback.onSubmit();
        this.preOtpDialog.dismiss();
    }
}
