/*
 * Handles the reply to a request sent from ServiceFormAdapter. Status -1 and status 1 hide the
 * keyboard and toast the first entry of the 'errors' array. Status 0 opens a success dialog
 * showing the trace number, whose button runs ServiceConfirmListener with this handler and the
 * response. Other statuses are ignored, and JSON errors are only printed.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class TrackResponseHandler implements ApiClient.ResponseListener {
    final ServiceFormAdapter owner;
    TrackResponseHandler(ServiceFormAdapter owner) { this.owner = owner; }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                try {
                    JSONArray error = response.data.getJSONArray("errors");
                    // The cast requires owner.context to be a ServiceActivity; any other context
                    // throws ClassCastException.
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) owner.context);
                    // Only the first error is shown, so errors ['x','y'] toast 'x'; an empty array
                    // throws JSONException, which is caught, so no toast appears.
                    new TastyToast(owner.context).show(error.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                try {
                    // A missing 'trace_number' throws before the dialog is created, so no dialog
                    // is shown.
                    DialogUtils.showActionDialog(owner.context,
                            owner.context.getResources().getString(R.string.fa_SuccesRequest),
                            owner.context.getResources().getString(R.string.fa_TraceNumber) + " : " + response.data.getString("trace_number"),
                            owner.context.getResources().getString(R.string.fa_Close),
                            new ServiceConfirmListener(this, response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Status 1 is treated exactly like -1.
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
