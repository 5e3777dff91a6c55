/*
 * Handles an ApiResponse for its ServiceFormAdapter in the same shape as the other form handlers.
 * On -1 or 1 it hides the keyboard and toasts the first string in data.errors. On 0 it shows the
 * trace number in a dialog whose button runs BranchingWastewaterConfirmListener. Other statuses
 * return silently.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceErrorResponseHandler implements ApiClient.ResponseListener {
    final ServiceFormAdapter controller;

    ServiceErrorResponseHandler(ServiceFormAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                try {
                    // With an empty errors array, get(0) throws after the keyboard is hidden, so
                    // no message is shown.
                    JSONArray errors = response.data.getJSONArray("errors");
                    // controller.context must be a ServiceActivity, since the cast failure is not
                    // caught here.
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) this.controller.context);
                    new TastyToast(this.controller.context).show(errors.get(0).toString());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                try {
                    // The listener receives the whole response and reads trace_number again on
                    // press; if the key is missing now, the dialog never appears.
                    DialogUtils.showActionDialog(this.controller.context, this.controller.context.getResources().getString(R.string.fa_SuccesRequest), this.controller.context.getResources().getString(R.string.fa_TraceNumber) + " : " + response.data.getString("trace_number"), this.controller.context.getResources().getString(R.string.fa_Close), new BranchingWastewaterConfirmListener(this, response));
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                try {
                    JSONArray errors2 = response.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) this.controller.context);
                    new TastyToast(this.controller.context).show(errors2.get(0).toString());
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
