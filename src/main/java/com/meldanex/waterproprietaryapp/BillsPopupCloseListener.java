/*
 * Click handler for the close label of the bills screen's guide popup: a click dismisses the
 * PopupWindow given at construction, and the activity reference is kept but not read.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class BillsPopupCloseListener implements View.OnClickListener {
    final GetTrackPaymentBillsActivity activity;
    final PopupWindow popup;

    BillsPopupCloseListener(GetTrackPaymentBillsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
