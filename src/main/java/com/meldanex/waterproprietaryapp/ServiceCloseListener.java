/*
 * Close handler for a ServiceFormAdapter popup: it dismisses the popup, then calls onBackPressed
 * on the ServiceActivity that owner.context must be.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class ServiceCloseListener implements View.OnClickListener {

    final ServiceFormAdapter owner;
    final PopupWindow popup;

    ServiceCloseListener(ServiceFormAdapter owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        ((ServiceActivity) owner.context).onBackPressed();
    }
}
