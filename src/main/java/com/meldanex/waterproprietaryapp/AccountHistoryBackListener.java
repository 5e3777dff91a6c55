/*
 * Handles a back button click on the account history screen: it runs the activity's back handling
 * first and then applies its exit transition animation.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

class AccountHistoryBackListener implements View.OnClickListener {
    final AccountHistoryActivity activity;

    AccountHistoryBackListener(AccountHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
        ActivityTransition.animateExit(this.activity);
    }
}
