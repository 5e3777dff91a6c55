/*
 * Click handler that asks ServiceActivity to request services again for the ServiceType extra of
 * the intent that started it.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class GuidClickListener implements View.OnClickListener {
	final ServiceActivity activity;

	GuidClickListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// getExtras() returns null when the intent carries no extras, which would throw here.
		this.activity.requestServices(this.activity.getIntent().getExtras().getString("ServiceType"));
	}
}
