/*
 * On a tap of the fourth input, makes it KeyboardView's active field. It reveals the keyboard
 * panel, highlights the fourth input's text and hint, mutes the first three inputs, and sets
 * selectedInput to 4. With scrollOnFocus set, this object is posted as a Runnable that scrolls
 * CardEntryFragment.scrollView down to its bottom.
 */
package com.telnono.lib.mpl.view.customView;

import android.graphics.Color;
import android.view.View;

import com.telnono.lib.mpl.view.CardEntryFragment;

final class KeyboardFieldClickListener4 implements View.OnClickListener, Runnable {

    private KeyboardView keyboardView;

    KeyboardFieldClickListener4(KeyboardView keyboardView) {


        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View v) {


        this.keyboardView.keyboardLayout.setVisibility(View.VISIBLE);
        this.keyboardView.firstInput.setHintTextColor(Color.parseColor("#616161"));
        this.keyboardView.thirdInput.setHintTextColor(Color.parseColor("#616161"));
        this.keyboardView.secondInput.setHintTextColor(Color.parseColor("#616161"));
        this.keyboardView.firstInput.setTextColor(Color.parseColor("#616161"));
        this.keyboardView.secondInput.setTextColor(Color.parseColor("#616161"));
        this.keyboardView.thirdInput.setTextColor(Color.parseColor("#616161"));
        this.keyboardView.fourthInput.setHintTextColor(Color.parseColor("#039BE5"));
        this.keyboardView.fourthInput.setTextColor(Color.parseColor("#039BE5"));

        this.keyboardView.selectedInput = 4;
        // Posting rather than scrolling here delays the scroll past this click, so the layout pass
        // for the keyboard panel just shown can come first.
        if (this.keyboardView.scrollOnFocus) {
            CardEntryFragment.scrollView.post(this);
        }

        // Only the fourth input ends up disabled, so a repeat tap on it does not fire onClick
        // while the other three fields still respond.
        this.keyboardView.fourthInput.setEnabled(false);
        this.keyboardView.secondInput.setEnabled(true);
        this.keyboardView.thirdInput.setEnabled(true);
        this.keyboardView.firstInput.setEnabled(true);
    }

    /**
     * Scrolls to y = getBottom(); ScrollView.scrollTo keeps the offset inside the content range,
     * so an oversized value stops at the end.
     */
    @Override
    public final void run() {


        CardEntryFragment.scrollView.scrollTo(0, CardEntryFragment.scrollView.getBottom());
    }
}
