/*
 * Gives ApiClient a completion listener bound to AddNewSubcriptActivity; onDone is empty, so a
 * finished call changes nothing here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class AddSubscriptCloseCallback implements ApiClient.OnDoneListener {
	final AddNewSubcriptActivity activity;

	AddSubscriptCloseCallback(AddNewSubcriptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
	}
}
