/*
 * Finishes the task's activities that share this affinity, opens the add-subscription screen, then
 * plays the shared transition animation.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.meldanex.waterproprietaryapp.AddNewSubcriptActivity;

import animation.activity.transition.ActivityTransition;

class AddSubscriptClickListener implements View.OnClickListener {
    final HomeActivity activity;

    AddSubscriptClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because the affinity is finished first, back from the new screen does not lead to the
        // activities that were finished.
        Intent localIntent = new Intent(activity, AddNewSubcriptActivity.class);
        // The calls run in this order: ActivityCompat.finishAffinity, then startActivity, then ActivityTransition.animate.
        ActivityCompat.finishAffinity(activity);
        activity.startActivity(localIntent);
        ActivityTransition.animate(activity);
    }
}
