/*
 * Close button handler for the alias popup: dismissing the popup discards whatever was typed, and
 * no request is sent to the server.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;
import android.widget.PopupWindow;

class ClosePopupListener implements View.OnClickListener {
    final BranchAdapter adapter;
    final PopupWindow popup;

    ClosePopupListener(BranchAdapter adapter, PopupWindow popup) {
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
