/*
 * Opens the file number search screen from the home activity with no extras, then plays the shared
 * transition animation.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.SearchFileNumberActivity;

import animation.activity.transition.ActivityTransition;

class SearchFileNumberClickListener implements View.OnClickListener {
    final HomeActivity activity;

    SearchFileNumberClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View localView) {
        Intent localIntent = new Intent(activity, SearchFileNumberActivity.class);
        activity.startActivity(localIntent);
        ActivityTransition.animate(activity);
    }
}
