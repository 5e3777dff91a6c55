package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Because ACTION_DOWN is consumed, this view also receives the rest of each gesture.
 */
class MyRequestTouchListener implements View.OnTouchListener {
    final MyRequestActivity activity;

    MyRequestTouchListener(MyRequestActivity myRequestActivity) {
        this.activity = myRequestActivity;
    }

    // Consumes every touch so it does not reach the views underneath.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
