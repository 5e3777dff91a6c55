/*
 * Click handler for the file-number search screen that dismisses the PopupWindow passed at
 * construction; the activity reference is kept but not read.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class SearchFileNumberPopupCloseListener implements View.OnClickListener {
    final SearchFileNumberActivity activity;
    final PopupWindow popup;

    SearchFileNumberPopupCloseListener(SearchFileNumberActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
