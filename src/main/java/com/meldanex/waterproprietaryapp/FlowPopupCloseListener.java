/*
 * Close handler for a RequestFlowActivity popup; a click only dismisses the given PopupWindow and
 * leaves the activity as it is.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class FlowPopupCloseListener implements View.OnClickListener {

    final RequestFlowActivity activity;
    final PopupWindow popup;

    FlowPopupCloseListener(RequestFlowActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
