/*
 * Handles the reply to a request sent from ServiceFormAdapter. Status -1 and status 1 hide the
 * keyboard and show the first message of the 'errors' array as a toast. Status 0 shows a success
 * dialog with the returned trace number, whose button runs TraceSubmitCallback with the same
 * response. Other statuses do nothing, and JSON errors are only printed.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class TraceResponseHandler implements ApiClient.ResponseListener {
    final ServiceFormAdapter owner;
    TraceResponseHandler(ServiceFormAdapter owner) { this.owner = owner; }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                try {
                    JSONArray error = response.data.getJSONArray("errors");
                    // The cast requires owner.context to be a ServiceActivity; any other context
                    // throws ClassCastException here.
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) owner.context);
                    // Only the first error is shown, so errors ['a','b'] toast 'a'; an empty array
                    // makes get(0) throw JSONException, which is caught, and nothing is shown.
                    new TastyToast(owner.context).show(error.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                try {
                    // A missing 'trace_number' throws before the dialog is built, so no dialog
                    // appears in that case.
                    DialogUtils.showActionDialog(owner.context,
                            owner.context.getResources().getString(R.string.fa_SuccesRequest),
                            owner.context.getResources().getString(R.string.fa_TraceNumber) + " : " + response.data.getString("trace_number"),
                            owner.context.getResources().getString(R.string.fa_Close),
                            new TraceSubmitCallback(this, response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Status 1 is handled the same way as -1.
            case 1:
                try {
                    JSONArray error = response.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) owner.context);
                    new TastyToast(owner.context).show(error.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
