/*
 * Applies an ApiResponse to the views of an AddNewSubcriptActivity by switching on
 * response.status. Statuses -1 and 1 hide the keyboard and toast the server message. Status 0
 * copies the returned "branch" object into the activity's text views, saves the file number in
 * PreferenceStore, opens the second and confirm panels, closes the inquiry panel and shows the
 * new-inquiry view. The handler writes straight into the activity's package-visible fields, so
 * those views must exist when the response arrives.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONException;
import org.json.JSONObject;

class AddSubscriptResponseHandler implements ApiClient.ResponseListener {
    final AddNewSubcriptActivity activity;

    AddSubscriptResponseHandler(AddNewSubcriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                AddNewSubcriptActivity.hideKeyboard(this.activity);
                new TastyToast(this.activity).show(response.message);
                return;
            case 0:
                try {
                    // A missing key throws JSONException and skips every later step, so views
                    // filled before that key keep their new text while the panels stay unchanged.
                    JSONObject branch = response.data.getJSONObject("branch");
                    this.activity.nameView.setText(branch.getString("name"));
                    this.activity.fileNumberView.setText(branch.getString("file_number"));
                    // The stored value is read back from the view just set, so it equals
                    // branch.file_number.
                    new PreferenceStore(this.activity).saveCurrentFileNumber(this.activity.fileNumberView.getText().toString());
                    this.activity.cityView.setText(branch.getString("city"));
                    this.activity.addressView.setText(branch.getString("address"));
                    this.activity.accountTypeView.setText(branch.getString("account_type"));
                    this.activity.currentDateView.setText(branch.getString("current_date"));
                    this.activity.secondExpandable.expand();
                    this.activity.inqueryExpandable.collapse();
                    this.activity.confirmExpandable.expand();
                    // The same file number is also kept on the activity, read from the JSON again
                    // rather than from the view.
                    this.activity.fileNumber = branch.getString("file_number");
                    this.activity.newInqueryView.setVisibility(View.VISIBLE);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                AddNewSubcriptActivity.hideKeyboard(this.activity);
                new TastyToast(this.activity).show(response.message);
                return;
            // Any other status returns without feedback.
            default:
                return;
        }
    }
}
