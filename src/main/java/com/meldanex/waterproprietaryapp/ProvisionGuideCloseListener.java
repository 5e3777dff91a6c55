/*
 * Close handler for the GetProvisionBillsActivity guide popup; a click only dismisses the
 * PopupWindow created in showGuidePopup and leaves the activity open.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class ProvisionGuideCloseListener implements View.OnClickListener {

    final GetProvisionBillsActivity activity;
    final PopupWindow popup;

    ProvisionGuideCloseListener(GetProvisionBillsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
