package com.meldanex.waterproprietaryapp;

import android.view.View;

import transition.anim.util.NavigationHelper;

/**
 * Back action for the track payment screen: runs onBackPressed first, then the NavigationHelper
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
        NavigationHelper.transition(activity);
    }
}
