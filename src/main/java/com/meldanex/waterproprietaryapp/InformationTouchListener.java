/*
 * Touch handler that returns true for each event, so the view it is set on reports every touch as
 * already handled.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class InformationTouchListener implements View.OnTouchListener {
    final InformationActivity activity;
    InformationTouchListener(InformationActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
