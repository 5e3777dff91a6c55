/*
 * Handles the reply that loads service data into the service activity. Status 0 stores the
 * returned url in selectedCity and replaces telNumbers with the tel_numbers strings, in order. It
 * then asks the activity to show them. Status -1 and 1 hide the keyboard and toast the first entry
 * of errors. Other statuses are ignored.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceDataCallback implements ApiClient.ResponseListener {
    final ServiceActivity activity;

    ServiceDataCallback(ServiceActivity serviceActivity) {
        this.activity = serviceActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        JSONArray errorsArrJson;
        switch (apiResponse.status) {
            case -1:
                try {
                    errorsArrJson = apiResponse.data.getJSONArray("errors");
                    ServiceActivity.hideKeyboard(this.activity);
                    // An empty errors array throws at get(0), so the keyboard is hidden and only
                    // the exception is printed.
                    new TastyToast(this.activity).show(errorsArrJson.get(0).toString());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                try {
                    // selectedCity is set before tel_numbers is read. A missing or malformed
                    // tel_numbers therefore keeps the new url, leaves telNumbers empty or partial,
                    // and skips showTelNumbers.
                    this.activity.selectedCity = apiResponse.data.getString("url");
                    JSONArray telNumbersArray = apiResponse.data.getJSONArray("tel_numbers");
                    this.activity.telNumbers = new ArrayList<>();
                    for (int i = 0; i < telNumbersArray.length(); i++) {
                        this.activity.telNumbers.add(telNumbersArray.getString(i));
                    }
                    this.activity.showTelNumbers();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    errorsArrJson = apiResponse.data.getJSONArray("errors");
                    ServiceActivity.hideKeyboard(this.activity);
                    new TastyToast(this.activity).show(errorsArrJson.get(0).toString());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
