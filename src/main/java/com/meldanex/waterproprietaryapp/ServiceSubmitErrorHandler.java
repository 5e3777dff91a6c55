/*
 * Completion listener for ServiceActivity submissions; its onDone callback does nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class ServiceSubmitErrorHandler implements ApiClient.OnDoneListener {
	final ServiceActivity activity;

	ServiceSubmitErrorHandler(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {}
}
