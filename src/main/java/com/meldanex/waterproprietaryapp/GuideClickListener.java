/*
 * Click handler that asks the given GetProvisionBillsActivity to show its guide popup, reading the
 * provisional-bills guide text from resources at click time.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class GuideClickListener implements View.OnClickListener {
    final GetProvisionBillsActivity activity;

    GuideClickListener(GetProvisionBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showGuidePopup(activity.getResources().getString(R.string.fa_GuidedescriptionProvisionalBills));
    }
}
