/*
 * On status 0, stores the "track" and "branch_installing_requirement" strings in the activity's
 * cellphone and fileNumber fields and fills titles from the "terms" object. Status -1 shows the
 * response message as a toast; any other status changes nothing.
 */
package com.meldanex.waterproprietaryapp.sample;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class TermsResponseCallback implements ApiClient.ResponseListener {
    final HomeActivity activity;

    TermsResponseCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        if (apiResponse.status == 0) {
            // titles is replaced before parsing, so a JSONException part way through leaves any
            // fields already set and a list holding only the entries added before the failure.
            this.activity.titles = new ArrayList<>();
            try {
                JSONObject jSONObject = apiResponse.data.getJSONObject("terms");
                this.activity.cellphone = apiResponse.data.getString("track");
                this.activity.fileNumber = apiResponse.data.getString("branch_installing_requirement");
                // The add order fixes the indexes TermsItemClickListener reads: positions 0 to 4
                // map to these five keys in sequence.
                this.activity.titles.add(jSONObject.getString("dafefazelab"));
                this.activity.titles.add(jSONObject.getString("anavinkhadamat"));
                this.activity.titles.add(jSONObject.getString("aeinname"));
                this.activity.titles.add(jSONObject.getString("maafiyat"));
                this.activity.titles.add(jSONObject.getString("maafiyat1"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (apiResponse.status == -1) {
            new TastyToast(this.activity).show(apiResponse.message);
        }
    }
}
