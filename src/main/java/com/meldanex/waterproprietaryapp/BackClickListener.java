/*
 * Handles a back tap on the documents screen by running the activity's normal back handling and
 * then its exit transition animation.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

class BackClickListener implements View.OnClickListener {
    final ManageDocumentsActivity activity ;
    BackClickListener(ManageDocumentsActivity manageDocumentsActivity) {
        activity =manageDocumentsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        ActivityTransition.animateExit(activity);
    }
}
