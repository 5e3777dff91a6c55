/*
 * Shows SearchFileNumberActivity's guide popup with the trace-number guide text from string
 * resources when the guide view is clicked.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class SearchGuideListener implements View.OnClickListener {
    final SearchFileNumberActivity activity;
    SearchGuideListener(SearchFileNumberActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showGuide(activity.getResources().getString(R.string.fa_GuidedescriptionTrackTraceNumberVC));
    }
}
