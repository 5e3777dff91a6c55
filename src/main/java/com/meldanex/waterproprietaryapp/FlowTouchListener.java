/*
 * Touch listener for a RequestFlowActivity popup view; returning true marks every touch as
 * handled, so the view does no further processing.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class FlowTouchListener implements View.OnTouchListener {

    final RequestFlowActivity activity;

    FlowTouchListener(RequestFlowActivity activity) {
        this.activity = activity;
    }

    // swallow every touch on the popup
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
