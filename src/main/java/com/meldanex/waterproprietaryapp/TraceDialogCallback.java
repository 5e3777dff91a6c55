/*
 * Confirm handler for the success dialog raised by ServiceFormResponseHandler. It closes the
 * dialog, then opens ServiceFormAdapter's service info popup with values from the adapter's items
 * list, the response's trace_number and the branching-water transfer title.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class TraceDialogCallback implements ConfirmDialog.ConfirmCallback2 {
    final ServiceFormResponseHandler owner;
    final ApiResponse response;

    TraceDialogCallback(ServiceFormResponseHandler responseHandler, ApiResponse apiResponse) {
        this.owner = responseHandler;
        this.response = apiResponse;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        try {
            confirmDialog.dismiss();
            // Items 1, 2, 3, 6, 8 and 10 fill the popup in that order, with the sixth and ninth
            // arguments left empty.
            this.owner.host.showServiceInfoPopup(this.owner.host.items.get(1).value, this.owner.host.items.get(2).value, this.response.data.getString("trace_number"), this.owner.host.items.get(3).value, this.owner.host.items.get(6).value, "", this.owner.host.items.get(8).value, this.owner.host.items.get(10).value, "", this.owner.host.context.getResources().getString(R.string.fa_ServicetransferBranchingwater));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
