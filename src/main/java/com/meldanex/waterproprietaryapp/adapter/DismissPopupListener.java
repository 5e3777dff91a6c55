/*
 * Closes the popup window it was given when the attached view is clicked; the adapter reference is
 * stored but not read here.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final  PopupWindow popupWindow;

    DismissPopupListener(MyRequestAdapter caller,
                         PopupWindow popupWindow) {
        this.owner = caller;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
