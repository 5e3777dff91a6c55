/*
 * Back-button click handler for FAQActivity: it runs the normal back navigation, then plays
 * ActivityTransition's exit animation on the same activity.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

class FaqBackClickListener implements View.OnClickListener {
    final FAQActivity activity;

    FaqBackClickListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
        ActivityTransition.animateExit(this.activity);
    }
}
