/*
 * Opens the information screen, passing the home activity's accounts under "branches" and its
 * counter under "position", then plays the shared transition animation.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldanex.waterproprietaryapp.InformationActivity;

import java.io.Serializable;

import animation.activity.transition.ActivityTransition;

class InformationClickListener implements View.OnClickListener {
    final HomeActivity activity;

    InformationClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View localView) {
        Intent intent = new Intent(activity, InformationActivity.class);
        Bundle localBundle = new Bundle();
        // The cast needs the accounts object to be Serializable at run time, otherwise a
        // ClassCastException is thrown before the screen starts.
        localBundle.putSerializable("branches", (Serializable) activity.accounts);
        localBundle.putSerializable("position", activity.counter);
        intent.putExtras(localBundle);
        // ActivityTransition.animate is called both before and after startActivity.
        ActivityTransition.animate(activity);
        activity.startActivity(intent);
        ActivityTransition.animate(activity);
    }
}
