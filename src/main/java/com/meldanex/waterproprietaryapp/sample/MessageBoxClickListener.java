/*
 * Opens the message box screen from the home activity with no extras, then plays the shared
 * transition animation.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.MessageBoxActivity;

import animation.activity.transition.ActivityTransition;

class MessageBoxClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MessageBoxClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // The home activity is not finished here, so back from the message box returns to it.
        Intent localIntent = new Intent(activity, MessageBoxActivity.class);
        activity.startActivity(localIntent);
        // ActivityTransition.animate runs only after the activity has been started.
        ActivityTransition.animate(activity);
    }
}
