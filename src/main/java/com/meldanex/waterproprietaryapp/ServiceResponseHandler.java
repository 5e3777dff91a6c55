/*
 * Handles the reply to a ServiceFormAdapter request by its status. Status 0 shows a dialog with
 * the reply's trace number, and -1 and 1 both hide the keyboard and toast the first entry of the
 * reply's errors array. Any other status is ignored. A JSON read failure is only printed, so the
 * user then sees no message.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceResponseHandler implements ApiClient.ResponseListener {
    final ServiceFormAdapter controller;

    ServiceResponseHandler(ServiceFormAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(ApiResponse ev) {
        JSONArray errorsArray;

        switch (ev.status) {
            case 0:
                // Starts empty so it has a value even if reading trace_number throws; on that
                // throw no dialog is shown.
                String msgTrace = "";
                try {
                    msgTrace = controller.context.getResources().getString(R.string.fa_TraceNumber)
                            + " : "
                            + ev.data.getString("trace_number");
                    // The confirm listener gets this handler and the whole response.
                    DialogUtils.showListDialog(controller.context,
                            controller.context.getResources().getString(R.string.fa_SuccesRequest),
                            msgTrace,
                            controller.context.getResources().getString(R.string.fa_Close),
                            new BillConfirmListener(this, ev));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -1:
                try {
                    errorsArray = ev.data.getJSONArray("errors");
                    // The cast needs controller.context to be a ServiceActivity; any other context
                    // throws ClassCastException, which is not caught here.
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) controller.context);
                    // get(0) needs at least one entry; an empty errors array throws JSONException,
                    // caught below, so no toast appears.
                    new TastyToast(controller.context).show(errorsArray.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    errorsArray = ev.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) controller.context);
                    new TastyToast(controller.context).show(errorsArray.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
