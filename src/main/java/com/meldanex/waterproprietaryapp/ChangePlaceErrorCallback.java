/*
 * Handles the server reply to a change-place request sent from the service form. Status -1 and 1
 * both hide the keyboard and toast the first entry of errors. Status 0 opens an action dialog with
 * the trace number and passes a ChangePlaceSuccessCallback that shows the info popup when the
 * dialog is confirmed. Any other status is ignored. The adapter's context must be a
 * ServiceActivity, because it is cast when hiding the keyboard.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ChangePlaceErrorCallback implements ApiClient.ResponseListener {
    final ServiceFormAdapter helper;

    ChangePlaceErrorCallback(ServiceFormAdapter serviceFormAdapter) {
        this.helper = serviceFormAdapter;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        JSONArray errorArray;
        switch (apiResponse.status) {
            case -1:
                try {
                    errorArray = apiResponse.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) this.helper.context);
                    (new TastyToast(this.helper.context)).show(errorArray.get(0).toString());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                try {
                    // If trace_number is missing, no dialog opens and the exception is only
                    // printed.
                    DialogUtils.showActionDialog(this.helper.context, this.helper.context.getResources().getString(R.string.fa_SuccesRequest), this.helper.context.getResources().getString(R.string.fa_TraceNumber) + " : " + apiResponse.data.getString("trace_number"), this.helper.context.getResources().getString(R.string.fa_Close), new ChangePlaceSuccessCallback(this, apiResponse));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    errorArray = apiResponse.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) this.helper.context);
                    new TastyToast(this.helper.context).show(errorArray.get(0).toString());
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
