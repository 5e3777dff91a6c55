/*
 * Resets the source card field when clicked: empties the input and clears suggestionPicked and
 * both description strings on the dialog.
 */
package com.telnono.lib.mpl.view;

import android.view.View;

final class ClearFieldsClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    ClearFieldsClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        dialog.sourcePanInput.setText("");
        dialog.suggestionPicked = false;
        dialog.destDescription = "";
        dialog.sourceDescription = "";
    }
}
