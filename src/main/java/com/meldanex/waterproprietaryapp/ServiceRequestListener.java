/*
 * Handles the server reply to a service request made from ServiceFormAdapter. Status 0 shows a
 * success dialog with the trace number, and its confirm action is a ServiceReplaceConfirmListener.
 * Status 1 and -1 both hide the keyboard and toast the first entry of the "errors" array. Other
 * statuses do nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class ServiceRequestListener implements ApiClient.ResponseListener {
    final ServiceFormAdapter owner;

    ServiceRequestListener(ServiceFormAdapter outer) {
        this.owner = outer;
    }

    @Override
    public void onResponse(ApiResponse r) {
        try {
            switch (r.status) {
                case 0:

                    // The message is the trace-number label, " : ", then r.data's trace_number;
                    // the whole reply is passed on so the confirm step can read it again.
                    DialogUtils.showActionDialog(
                            owner.context,
                            owner.context.getResources().getString(R.string.fa_SuccesRequest),
                            owner.context.getResources().getString(R.string.fa_TraceNumber) + " : " + r.data.getString("trace_number"),
                            owner.context.getResources().getString(R.string.fa_Close),
                            new ServiceReplaceConfirmListener(this, r));


                    break;
                case 1:

                    // An absent or empty errors array throws JSONException, caught below, so no
                    // toast appears; the cast requires owner.context to be a ServiceActivity.
                    JSONArray a = r.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) owner.context);
                    new TastyToast(owner.context).show(a.get(0).toString());
                    break;
                case -1:
                    JSONArray d = r.data.getJSONArray("errors");
                    ServiceFormAdapter.hideKeyboard((ServiceActivity) owner.context);
                    new TastyToast(owner.context).show(d.get(0).toString());
                    break;

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }
}
