/*
 * Handles the reply to a service form submission: statuses 1 and -1 hide the keyboard and toast
 * the first server error, while status 0 shows a success dialog with the trace number, whose
 * confirm button is handled by ServiceInstallDialogListener.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceResponseListener implements ApiClient.ResponseListener{
    final ServiceFormAdapter parent;
    ServiceResponseListener(ServiceFormAdapter serviceFormAdapter) {
        parent = serviceFormAdapter ;
    }

    @Override
    public void onResponse(ApiResponse response) {
        JSONArray errors;
        try {
            // Any other status does nothing, and a JSON error in any branch is only printed.
            switch (response.status) {
                case 1:
                    // An empty errors array makes get(0) throw JSONException, so no toast appears.
                    errors = response.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) parent.context);
                    new TastyToast(parent.context).show(errors.get(0).toString());
                    break;

                case -1:
                    errors = response.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) parent.context);
                    new TastyToast(parent.context).show(errors.get(0).toString());
                    break;

                case 0:
                    // The listener gets this object and the response so it can reach the form
                    // items and reuse the trace number.
                    DialogUtils.showActionDialog(parent.context, parent.context.getResources().getString(R.string.fa_SuccesRequest), parent.context.getResources().getString(R.string.fa_TraceNumber)+" : "+
                            response.data.getString("trace_number"),parent.context.getResources().getString(R.string.fa_Close), new ServiceInstallDialogListener(this,response));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
