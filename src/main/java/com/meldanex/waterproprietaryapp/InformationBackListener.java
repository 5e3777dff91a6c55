/*
 * Back button handler for InformationActivity that runs the normal back navigation, then plays the
 * exit transition from the activity-transition animation library.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class InformationBackListener implements View.OnClickListener {
    final InformationActivity activity;
    InformationBackListener(InformationActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        animation.activity.transition.ActivityTransition.animateExit(activity);
    }
}
