/*
 * Click handler and delayed task for the source card field. A click clears any picked suggestion,
 * hides the soft keyboard, restores the inquiry button label and exit button, then posts itself so
 * run() opens the dropdown 100 ms later.
 */
package com.telnono.lib.mpl.view;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.telnono.lib.mpl.R;

final class DropDownClickListener implements View.OnClickListener, Runnable {

    private CardToCardDialog dialog;

    DropDownClickListener( CardToCardDialog dialog ){
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        // A picked suggestion is wiped so a new choice starts from an empty field.
        if( dialog.suggestionPicked ) {
            dialog.sourcePanInput.setText("");
            dialog.suggestionPicked = false;
            dialog.destDescription = "";
            dialog.sourceDescription = "";
        }
        dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
        dialog.inquiryButton.setText( R.string.inq_btn);
        dialog.exitButton.setVisibility( View.VISIBLE );
        // open the suggestion list after a short delay
        new Handler().postDelayed( this, 100 );
    }

    @Override
    public final void run() {
        dialog.sourcePanInput.showDropDown();
    }
}
