/*
 * Dismisses the popup window passed at construction whenever a view it is attached to is clicked,
 * whichever view that is.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;
import android.widget.PopupWindow;

class DismissClickListener implements View.OnClickListener {

    final HomeActivity activity;
    final PopupWindow popup;
    DismissClickListener(HomeActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
