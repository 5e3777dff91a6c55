/*
 * On click, opens the account history activity's guide with the localized help text for managing
 * history, read from the activity's own resources.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class AccountHistoryManageListener implements View.OnClickListener {
    final AccountHistoryActivity activity;

    AccountHistoryManageListener(AccountHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showGuide(this.activity.getResources().getString(R.string.fa_GuidedescriptionManageHistory));
    }
}
