/*
 * Touch handler for the alias popup view; returning true marks every touch as handled, so none
 * passes through to the views behind it.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final BranchAdapter adapter;

    ConsumeTouchListener(BranchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
