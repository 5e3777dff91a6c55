package com.meldanex.waterproprietaryapp;

import android.view.View;

import transition.anim.util.NavigationHelper;

/**
 * Back action: runs onBackPressed first, then NavigationHelper's transition on the activity.
 */
class FlowBackClickListener implements View.OnClickListener {

    final RequestFlowActivity activity;

    FlowBackClickListener(RequestFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        NavigationHelper.transition(activity);
    }
}
