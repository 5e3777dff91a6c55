package com.meldanex.waterproprietaryapp;

import android.view.View;

import transition.animation.helper.NavigationHelper;

class BackClickListener implements View.OnClickListener {
    final ManageDocumentsActivity activity ;
    BackClickListener(ManageDocumentsActivity manageDocumentsActivity) {
        activity =manageDocumentsActivity;
    }

    @Override
    public void onClick(View v) {
        // Back navigation comes first, then the helper runs the exit animation for the leaving
        // screen.
        activity.onBackPressed();
        NavigationHelper.animateExit(activity);
    }
}
