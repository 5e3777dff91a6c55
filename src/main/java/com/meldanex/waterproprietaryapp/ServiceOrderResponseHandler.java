/*
 * Handles an ApiClient reply for the service form adapter. Status -1 or 1 hides the keyboard and
 * toasts the first entry of the reply's "errors" array. Status 0 shows a success list dialog with
 * the trace number, a close label and ServiceCheckBillsConfirmListener as its action. Other
 * statuses do nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceOrderResponseHandler implements ApiClient.ResponseListener {
    final ServiceFormAdapter controller;

    ServiceOrderResponseHandler(ServiceFormAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(ApiResponse response) {
        try {
            switch (response.status) {
                case -1:
                case 1:
                    // A missing "errors" key throws before the keyboard is hidden; an empty array
                    // hides the keyboard and then fails at get(0), so no toast shows.
                    final JSONArray errorMessages = response.data.getJSONArray("errors");
                    // controller.context must be a ServiceActivity or this cast throws
                    // ClassCastException.
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) controller.context);
                    TastyToast t = new TastyToast(controller.context);
                    t.show(errorMessages.get(0).toString());
                    break;
                case 0:
                    DialogUtils.showListDialog(controller.context,
                            controller.context.getResources().getString(R.string.fa_SuccesRequest),
                            controller.context.getResources().getString(R.string.fa_TraceNumber) + " : " + response.data.getString("trace_number"),
                            controller.context.getResources().getString(R.string.fa_Close),
                            new ServiceCheckBillsConfirmListener(this,response));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
