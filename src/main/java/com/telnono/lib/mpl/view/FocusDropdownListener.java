/*
 * Runs when the card-number view gains focus. It resets and hides the custom keypad, clears any
 * saved-card selection, keeps the soft keyboard hidden and refreshes the pay button label. About
 * 100 ms later run opens the saved-card dropdown. Losing focus runs nothing.
 */
package com.telnono.lib.mpl.view;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import sdk.pay.card.core.R;

final class FocusDropdownListener implements View.OnFocusChangeListener, Runnable {

    private CardEntryFragment host;


    FocusDropdownListener(CardEntryFragment host) {
        super();

        this.host = host;
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {


            host.keyboardView.resetInput();
            host.keyboardView.hideKeys();

            // A previously chosen saved card is cleared before the list is shown again.
            if(CardEntryFragment.cardSelected) {

                CardEntryFragment.cardSelected = false;
                host.cardNumberView.setText("");

                host.keyboardView.setYearF("");
                host.keyboardView.setMonthF("");
                // -1 marks that no list entry is chosen, the counterpart of the position
                // BankItemClickListener2 stores.
                host.selectedCardIndex = -1;
            }

            host.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            if (host.hidePayButtonText) {

                host.payButton.setText("");

            } else {

                host.payButton.setText(R.string.payment_btn);
            }



            // The no-argument Handler binds to the calling thread's looper, the UI thread for
            // focus callbacks, and this object is posted as its own Runnable.
            Handler handler = new Handler();
            handler.postDelayed(this, 100);

        }
    }


    @Override
    public final void run() {
        host.cardNumberView.showDropDown();
    }


}
