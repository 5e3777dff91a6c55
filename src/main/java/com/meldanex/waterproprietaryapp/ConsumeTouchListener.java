/*
 * Touch listener for the GetProvisionBillsActivity guide popup view; returning true marks each
 * touch as handled, so the view does no further processing.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final GetProvisionBillsActivity activity;

    ConsumeTouchListener(GetProvisionBillsActivity activity) {
        this.activity = activity;
    }

    // swallow every touch on the popup
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
