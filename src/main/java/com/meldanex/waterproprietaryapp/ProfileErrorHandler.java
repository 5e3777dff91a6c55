/*
 * Completion listener for ServiceActivity calls whose onDone does nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ProfileErrorHandler implements ApiClient.OnDoneListener {
	final ServiceActivity activity;

	ProfileErrorHandler(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {}
}
