/*
 * Returns true for every touch, so Android treats the event as consumed and the view's own touch
 * handling is skipped.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class ServiceTouchListener implements View.OnTouchListener {
    final ServiceActivity activity;

    ServiceTouchListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
