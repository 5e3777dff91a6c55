/*
 * Focus handler and delayed task for the destination card field, acting only when the field gains
 * focus. It empties the field if destCleared is set and resets that flag, hides the soft keyboard,
 * restores the inquiry button label and exit button, then posts itself.
 */
package com.telnono.lib.mpl.view;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.telnono.lib.mpl.R;

final class DropDownFocusListener implements View.OnFocusChangeListener, Runnable {

    private CardToCardDialog dialog;

    DropDownFocusListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange( View view, boolean b) {
        if( b ) {
            if( dialog.destCleared ) {
                dialog.destPanInput.setText("");
                dialog.destCleared = false;
            }
            dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
            dialog.inquiryButton.setText( R.string.inq_btn);
            dialog.exitButton.setVisibility( View.VISIBLE );
            // Handler() binds to the looper of the calling thread, here the UI thread that
            // delivers focus changes, so run() opens the dropdown on it.
            new Handler().postDelayed( this, 100 );
        }
    }

    @Override
    public final void run() {
        dialog.destPanInput.showDropDown();
    }
}
