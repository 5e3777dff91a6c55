package com.meldanex.waterproprietaryapp;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final AddNewSubcriptActivity activity;

    BackClickListener2(AddNewSubcriptActivity addNewSubcriptActivity) {
        this.activity = addNewSubcriptActivity;
    }

    /**
     * onBackPressed runs first, then finishWithTransition is applied to the same activity.
     */
    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
        ui.animation.transition.NavigationHelper.finishWithTransition(this.activity);
    }
}
