/*
 * Click handler that shows MyRequestActivity's guide, using the fa_GuidedescriptionMyRequest
 * string resource as the guide text.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class MyRequestGuideListener implements View.OnClickListener {
	final MyRequestActivity activity;

	MyRequestGuideListener(MyRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.showGuide(this.activity.getResources().getString(R.string.fa_GuidedescriptionMyRequest));
	}
}
