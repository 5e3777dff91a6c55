/*
 * Runnable that shows the held PopupWindow centred with zero offset, anchored on the activity's
 * popupLayout, which is read when run rather than when built.
 */
package com.meldanex.waterproprietaryapp;

import android.view.Gravity;
import android.widget.PopupWindow;

class PopupShowRunnable implements Runnable {
    final ManageDocumentsActivity activity;
    final PopupWindow window;

    PopupShowRunnable(ManageDocumentsActivity outer, PopupWindow p) {
        this.activity = outer;
        this.window = p;
    }

    @Override
    public void run() {
        window.showAtLocation(activity.popupLayout, Gravity.CENTER, 0, 0);
    }
}
