/*
 * Opens InformationActivity's guide popup when the guide view is clicked, filled with the
 * branch-information guide text read from string resources.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class InformationGuideListener implements View.OnClickListener {
    final InformationActivity activity;
    InformationGuideListener(InformationActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showGuide(activity.getResources().getString(R.string.fa_GuidedescriptionBranchInformation));
    }
}
