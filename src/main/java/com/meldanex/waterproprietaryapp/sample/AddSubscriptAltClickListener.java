/*
 * Leaves the home activity for the add-subscription screen while finishing the current task's
 * activities, then plays the shared transition animation.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.meldanex.waterproprietaryapp.AddNewSubcriptActivity;

import animation.activity.transition.ActivityTransition;

class AddSubscriptAltClickListener implements View.OnClickListener {
    final HomeActivity activity;

    AddSubscriptAltClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(activity, AddNewSubcriptActivity.class);
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back from the new screen does not return to them. startActivity still works
        // from the finishing activity.
        ActivityCompat.finishAffinity(activity);
        activity.startActivity(localIntent);
        ActivityTransition.animate(activity);
    }
}
