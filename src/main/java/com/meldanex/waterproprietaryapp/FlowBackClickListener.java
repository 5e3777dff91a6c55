package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

/**
 * Back action: runs onBackPressed first, then ActivityTransition's exit transition on the activity.
 */
class FlowBackClickListener implements View.OnClickListener {

    final RequestFlowActivity activity;

    FlowBackClickListener(RequestFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        ActivityTransition.animateExit(activity);
    }
}
