package com.meldanex.waterproprietaryapp;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final AddNewSubcriptActivity activity;

    BackClickListener2(AddNewSubcriptActivity addNewSubcriptActivity) {
        this.activity = addNewSubcriptActivity;
    }

    /**
     * onBackPressed runs first, then the exit transition is applied to the same activity.
     */
    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
        animation.activity.transition.ActivityTransition.animateExit(this.activity);
    }
}
