/*
 * Click handler that asks RequestFlowActivity to show its guide, passing the workflow description
 * string resource as the text.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class FlowGuideClickListener implements View.OnClickListener {

    final RequestFlowActivity activity;

    FlowGuideClickListener(RequestFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showGuide(activity.getResources().getString(R.string.fa_GuidedescriptionWorkFlow));
    }
}
