/*
 * Opens the document management screen with the home activity's accounts under the "branches" key,
 * then plays the shared transition animation.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldanex.waterproprietaryapp.ManageDocumentsActivity;

import java.io.Serializable;

import animation.activity.transition.ActivityTransition;

class ManageDocumentsClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ManageDocumentsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View localView) {
        Intent localIntent = new Intent(activity, ManageDocumentsActivity.class);
        Bundle localBundle = new Bundle();
        // Same key and cast as the information listener uses; the accounts object must be
        // Serializable at run time or the cast fails.
        localBundle.putSerializable("branches", (Serializable) activity.accounts);
        localIntent.putExtras(localBundle);
        activity.startActivity(localIntent);
        ActivityTransition.animate(activity);
    }
}
