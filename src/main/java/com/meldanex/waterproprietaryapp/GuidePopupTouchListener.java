/*
 * Touch handler that returns true for every event, so the view it is set on consumes all touches;
 * the stored activity is never read.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class GuidePopupTouchListener implements View.OnTouchListener {
    final SearchFileNumberActivity activity;

    GuidePopupTouchListener(SearchFileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
