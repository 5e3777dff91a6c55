/*
 * Opens the account history screen from the home activity, then plays the shared
 * ActivityTransition animation. The home activity is not finished, so it stays below the new
 * screen.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.AccountHistoryActivity;

import animation.activity.transition.ActivityTransition;

class AccountHistoryClickListener implements View.OnClickListener {
   final HomeActivity activity; 

    AccountHistoryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View noOp) {
        Intent localIntent = new Intent(activity, AccountHistoryActivity.class);
        activity.startActivity(localIntent);
        ActivityTransition.animate(activity);
    }
}
