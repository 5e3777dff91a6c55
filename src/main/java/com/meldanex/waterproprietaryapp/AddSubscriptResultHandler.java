/*
 * Handles an ApiClient response for AddNewSubcriptActivity by its status code. Statuses -1 and 1
 * hide the keyboard and show the server message as an error toast. Status 0 shows it as a success
 * toast, hides the entry view, clears the file number field and opens HomeActivity.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class AddSubscriptResultHandler implements ApiClient.ResponseListener {
	final AddNewSubcriptActivity activity;

	AddSubscriptResultHandler(AddNewSubcriptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Any status other than -1, 0 or 1 matches no case and has no effect.
		switch (response.status) {
			case -1:
				AddNewSubcriptActivity.hideKeyboard(activity);
				TastyToast myToast = new TastyToast(activity);
				myToast.showError(response.message);
				break;
			case 0:
				AddNewSubcriptActivity.hideKeyboard(activity);
				TastyToast myToast2 = new TastyToast(activity);
				myToast2.showSuccess(response.message);
				// INVISIBLE hides the view but keeps its layout space, unlike GONE.
				activity.newInqueryView.setVisibility(View.INVISIBLE);
				activity.fileNumberInput.setText("");
				Intent noty = new Intent(activity, HomeActivity.class);
				activity.startActivity(noty);
				break;
			case 1:
				AddNewSubcriptActivity.hideKeyboard(activity);
				TastyToast myToast3 = new TastyToast(activity);
				myToast3.showError(response.message);
				break;
		}
	}
}
