/*
 * Returns true for every touch, so Android treats the event as consumed and the view's own touch
 * handling is skipped.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class ManageDocumentsTouchListener implements View.OnTouchListener {
    final ManageDocumentsActivity activity;

    ManageDocumentsTouchListener(ManageDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
