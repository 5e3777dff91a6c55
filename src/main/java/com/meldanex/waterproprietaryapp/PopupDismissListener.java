/*
 * Close handler for an InformationActivity popup: a click dismisses the stored PopupWindow, while
 * the activity reference is kept but not used.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    final InformationActivity activity;
    final PopupWindow window;
    PopupDismissListener(InformationActivity activity, PopupWindow window) { this.activity = activity; this.window = window; }
    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
