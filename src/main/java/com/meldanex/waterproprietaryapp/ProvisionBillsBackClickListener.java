/*
 * Back-button click handler for GetProvisionBillsActivity: it runs the activity's onBackPressed,
 * then passes the activity itself to ActivityTransition's exit animation.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

class ProvisionBillsBackClickListener implements View.OnClickListener {
    final GetProvisionBillsActivity activity;

    ProvisionBillsBackClickListener(GetProvisionBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
        ActivityTransition.animateExit(this.activity);
    }
}
