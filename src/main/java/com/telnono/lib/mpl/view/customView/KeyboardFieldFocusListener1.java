/*
 * Whenever the first input's focus changes, makes it the active field of KeyboardView. hasFocus is
 * not read, so the same changes apply when focus is lost as when it is gained. The keyboard panel
 * is shown, the first input is highlighted while the others are muted, and selectedInput is set to
 * 1. If scrollOnFocus is set, this object is posted as a Runnable to scroll
 * CardEntryFragment.scrollView to its bottom.
 */
package com.telnono.lib.mpl.view.customView;

import android.graphics.Color;
import android.view.View;

import com.telnono.lib.mpl.view.CardEntryFragment;

final class KeyboardFieldFocusListener1 implements View.OnFocusChangeListener, Runnable {

    private KeyboardView keyboardView;

    KeyboardFieldFocusListener1(KeyboardView keyboardView) {

        this.keyboardView = keyboardView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        this.keyboardView.keyboardLayout.setVisibility(View.VISIBLE);
        this.keyboardView.secondInput.setHintTextColor(Color.parseColor("#616161"));
        this.keyboardView.thirdInput.setHintTextColor(Color.parseColor("#616161"));
        this.keyboardView.fourthInput.setHintTextColor(Color.parseColor("#616161"));
        this.keyboardView.secondInput.setTextColor(Color.parseColor("#616161"));
        this.keyboardView.thirdInput.setTextColor(Color.parseColor("#616161"));
        this.keyboardView.fourthInput.setTextColor(Color.parseColor("#616161"));
        this.keyboardView.firstInput.setHintTextColor(Color.parseColor("#039BE5"));
        this.keyboardView.firstInput.setTextColor(Color.parseColor("#039BE5"));
        this.keyboardView.selectedInput = 1;
        // The scroll is posted so it runs after this focus event is handled, once the keyboard
        // panel can have been laid out.
        if (this.keyboardView.scrollOnFocus) {

            CardEntryFragment.scrollView.post(this);
        }

        // Disabling the first input while enabling the other three leaves only the selected field
        // disabled.
        this.keyboardView.firstInput.setEnabled(false);
        this.keyboardView.secondInput.setEnabled(true);
        this.keyboardView.thirdInput.setEnabled(true);
        this.keyboardView.fourthInput.setEnabled(true);
    }

    /**
     * Scrolls to the scroll view's bottom edge, and ScrollView.scrollTo clamps the value to the
     * content range.
     */
    @Override
    public final void run() {

        CardEntryFragment.scrollView.scrollTo(0, CardEntryFragment.scrollView.getBottom());
    }
}
