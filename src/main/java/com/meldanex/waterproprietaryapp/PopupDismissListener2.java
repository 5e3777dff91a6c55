/*
 * Click listener that dismisses the PopupWindow supplied at construction, whichever view it is
 * attached to; it also keeps the MyRequestActivity it was created for.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener2 implements View.OnClickListener {
    final MyRequestActivity activity;
    final PopupWindow popup;

    PopupDismissListener2(MyRequestActivity myRequestActivity, PopupWindow popupWindow) {
        this.activity = myRequestActivity;
        this.popup = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
    }
}
