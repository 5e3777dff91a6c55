/*
 * Click handler that shows the GetTrackPaymentBillsActivity guide, passing the payment bill guide
 * description string resource as the text to showGuide.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class TrackPaymentGuideClickListener implements View.OnClickListener {

    final GetTrackPaymentBillsActivity activity;

    TrackPaymentGuideClickListener(GetTrackPaymentBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showGuide(activity.getResources().getString(R.string.fa_GuidedescriptionPaymentBill));
    }
}
