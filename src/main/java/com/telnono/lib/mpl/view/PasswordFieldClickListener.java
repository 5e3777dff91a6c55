/*
 * On a click on the destination field, empties it if a bank was picked from the list, hides the
 * soft keyboard, sets the inquiry button text and shows the exit button.
 */
package com.telnono.lib.mpl.view;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import app.card.payment.sdk.StringResources;

final class PasswordFieldClickListener implements View.OnClickListener, Runnable {
    private CardToCardDialog dialog;

    PasswordFieldClickListener(CardToCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.destCleared) {
            dialog.destPanInput.setText("");
            dialog.destCleared = false;
        }
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dialog.inquiryButton.setText(StringResources.inq_btn);
        dialog.exitButton.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // The listener posts itself to a new Handler, so the dropdown opens in run 100 ms after
        // the click rather than inside onClick.
        handler.postDelayed(this, 100);
    }

    @Override
    public final void run() {
        dialog.destPanInput.showDropDown();
    }
}
