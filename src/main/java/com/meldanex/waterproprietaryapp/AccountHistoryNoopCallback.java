/*
 * Supplies a completion listener for ApiClient calls made from AccountHistoryActivity; its onDone
 * callback takes no action at all.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

class AccountHistoryNoopCallback implements ApiClient.OnDoneListener {
	final AccountHistoryActivity activity;

	AccountHistoryNoopCallback(AccountHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {}
}
