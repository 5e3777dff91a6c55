/*
 * Back-button click handler for PollActivity that runs back navigation, then plays
 * ActivityTransition's exit animation, passing the activity's context field.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

class PollBackClickListener implements View.OnClickListener {
    final PollActivity activity;

    PollBackClickListener(PollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
        ActivityTransition.animateExit(this.activity.context);
    }
}
