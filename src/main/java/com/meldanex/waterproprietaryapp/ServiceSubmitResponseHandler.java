/*
 * Reacts to a ServiceFormAdapter submit response by status. Status 0 shows an action dialog with
 * the success title and the trace number, and TraceSubmitConfirmListener handles its confirm.
 * Status 1 and -1 hide the keyboard and show the first entry of the errors array in a TastyToast.
 * Other statuses do nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceSubmitResponseHandler implements ApiClient.ResponseListener {

    final ServiceFormAdapter owner;

    ServiceSubmitResponseHandler(ServiceFormAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case 0:
                try {
                    // The trace number is read while building the arguments, so if it is missing
                    // the exception skips the dialog entirely.
                    DialogUtils.showActionDialog(
                            owner.context,
                            owner.context.getResources().getString(R.string.fa_SuccesRequest),
                            owner.context.getResources().getString(R.string.fa_TraceNumber) + " : " + response.data.getString("trace_number"),
                            owner.context.getResources().getString(R.string.fa_Close),
                            new TraceSubmitConfirmListener(this, response)
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    JSONArray errors = response.data.getJSONArray("errors");
                    // owner.context must be a ServiceActivity for this cast.
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) owner.context);
                    // On an empty errors array, get(0) throws JSONException, so no toast appears
                    // even though the keyboard is already hidden.
                    new TastyToast(owner.context).show(errors.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Status -1 is handled the same way as 1.
            case -1:
                try {
                    JSONArray errors = response.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) owner.context);
                    new TastyToast(owner.context).show(errors.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
