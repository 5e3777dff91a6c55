/*
 * Click handler that dismisses the one PopupWindow supplied at construction whenever the view it
 * is attached to is clicked.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissOnClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;
    final PopupWindow popupWindow;

    PopupDismissOnClickListener(HomeActivity homeActivity2, PopupWindow popupWindow2) {
        this.homeActivity = homeActivity2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
