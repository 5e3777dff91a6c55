package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

/**
 * Back action for the track payment screen: runs onBackPressed first, then the ActivityTransition
 * transition.
 */
class TrackPaymentBackClickListener implements View.OnClickListener {

    final GetTrackPaymentBillsActivity activity;

    TrackPaymentBackClickListener(GetTrackPaymentBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        ActivityTransition.animateExit(activity);
    }
}
