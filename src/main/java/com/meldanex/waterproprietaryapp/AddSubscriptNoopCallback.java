/*
 * Another ApiClient completion listener for AddNewSubcriptActivity whose onDone does nothing when
 * a call finishes.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class AddSubscriptNoopCallback implements ApiClient.OnDoneListener {
	final AddNewSubcriptActivity activity;

	AddSubscriptNoopCallback(AddNewSubcriptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {}
}
