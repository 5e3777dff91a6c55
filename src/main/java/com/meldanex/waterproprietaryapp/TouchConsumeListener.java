/*
 * Touch handler for GetTrackPaymentBillsActivity that returns true for each event, so the view it
 * is attached to reports every touch as handled.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {
    final GetTrackPaymentBillsActivity activity;
    TouchConsumeListener(GetTrackPaymentBillsActivity activity) { this.activity = activity; }
    @Override public boolean onTouch(View v, MotionEvent e) { return true; }
}
