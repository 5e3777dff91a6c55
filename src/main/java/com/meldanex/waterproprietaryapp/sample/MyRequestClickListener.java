/*
 * Opens the requests screen without extras and plays the shared transition animation after the
 * start.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.MyRequestActivity;

import animation.activity.transition.ActivityTransition;

class MyRequestClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MyRequestClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        final Intent localIntent = new Intent(activity, MyRequestActivity.class);
        activity.startActivity(localIntent);
        ActivityTransition.animate(activity);
    }
}
