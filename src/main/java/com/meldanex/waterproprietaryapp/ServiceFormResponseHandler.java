/*
 * Handles the server reply to a service form submitted through ServiceFormAdapter. Status 0 opens
 * a success dialog showing trace_number, and its close button runs TraceDialogCallback. Statuses 1
 * and -1 hide the keyboard and toast the first entry of the errors array. Any other status is
 * ignored.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceFormResponseHandler implements ApiClient.ResponseListener {
    final ServiceFormAdapter host;

    ServiceFormResponseHandler(ServiceFormAdapter serviceFormAdapter) {
        this.host = serviceFormAdapter;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        try {
            int i = apiResponse.status;
            if (i != -1) {
                if (i == 0) {
                    DialogUtils.showActionDialog(this.host.context, this.host.context.getResources().getString(R.string.fa_SuccesRequest), this.host.context.getResources().getString(R.string.fa_TraceNumber) + " : " + apiResponse.data.getString("trace_number"), this.host.context.getResources().getString(R.string.fa_Close), new TraceDialogCallback(this, apiResponse));
                    return;
                } else if (i != 1) {
                    return;
                }
            }
            JSONArray jSONArray = apiResponse.data.getJSONArray("errors");
            // The cast requires the adapter's context to be a ServiceActivity; otherwise a
            // ClassCastException escapes the JSONException catch.
            ServiceFormAdapter.hideKeyboard((ServiceActivity) this.host.context);
            // With errors ["a", "b"], only "a" is shown.
            new TastyToast(this.host.context).show(jSONArray.get(0).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
