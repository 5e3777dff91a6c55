/*
 * Completion listener for ServiceFormAdapter calls whose onDone does nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class FormNoopCallback implements ApiClient.OnDoneListener {
	final ServiceFormAdapter host;

	FormNoopCallback(ServiceFormAdapter host) {
		this.host = host;
	}

	@Override
	public void onDone() {}
}
