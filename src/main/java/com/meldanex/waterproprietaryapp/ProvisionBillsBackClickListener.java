package com.meldanex.waterproprietaryapp;

import android.view.View;

import screen.transition.anim.NavigationHelper;

class ProvisionBillsBackClickListener implements View.OnClickListener {
    final GetProvisionBillsActivity activity;

    ProvisionBillsBackClickListener(GetProvisionBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Back runs first; the transition then animates leaving the provision-bills screen.
        this.activity.onBackPressed();
        NavigationHelper.transition(this.activity);
    }
}
