/*
 * Handles the server reply for a service form submission by branching on the status code. Status 0
 * shows a success dialog with the trace number, whose button is wired to a
 * ChangeUnitsConfirmListener built from this callback and the response. Statuses 1 and -1 hide the
 * keyboard and toast the first server error. Any other status is ignored silently.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceResponseCallback implements ApiClient.ResponseListener {
    final ServiceFormAdapter adapter;

    ServiceResponseCallback(ServiceFormAdapter adapter) { this.adapter = adapter; }

    @Override
    public void onResponse(ApiResponse response) {
        // Only 0, 1 and -1 have branches; any other status leaves the screen unchanged with no
        // message.
        switch (response.status) {
            case 0:
                // A missing trace_number throws before the dialog is built, so nothing is shown
                // and the exception is only printed.
                try {
                    DialogUtils.showActionDialog(
                            this.adapter.context,
                            this.adapter.context.getResources().getString(R.string.fa_SuccesRequest),
                            this.adapter.context.getResources().getString(R.string.fa_TraceNumber) + " : " + response.data.getString("trace_number"),
                            this.adapter.context.getResources().getString(R.string.fa_Close),
                            new ChangeUnitsConfirmListener(this, response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The 1 and -1 branches are identical. The cast requires the adapter's context to be a
            // ServiceActivity, or a ClassCastException escapes. An empty errors array makes get(0)
            // throw after the keyboard is already hidden, so no toast appears.
            case 1:
                try {
                    JSONArray array = response.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) this.adapter.context);
                    new TastyToast(this.adapter.context).show(array.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -1:
                try {
                    JSONArray array = response.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) this.adapter.context);
                    new TastyToast(this.adapter.context).show(array.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
