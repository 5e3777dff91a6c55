/*
 * Closes the popup window given at construction when its view is clicked. The service activity it
 * also holds is not touched by the click.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class ServicePopupDismissListener implements View.OnClickListener {
    final ServiceActivity activity;
    final PopupWindow popupWindow;

    ServicePopupDismissListener(ServiceActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
