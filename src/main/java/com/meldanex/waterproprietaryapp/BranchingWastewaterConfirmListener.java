/*
 * Positive-button callback for the trace-number dialog that ServiceErrorResponseHandler shows on
 * status 0. It dismisses the dialog first, then opens the controller's service info popup with
 * form values read by fixed position from items and the trace_number from the saved response.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class BranchingWastewaterConfirmListener implements ConfirmDialog.ConfirmCallback2 {
    final ApiResponse response;
    final ServiceErrorResponseHandler handler;

    BranchingWastewaterConfirmListener(ServiceErrorResponseHandler handler, ApiResponse apiResponse) {
        this.handler = handler;
        this.response = apiResponse;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        try {
            // Items 0, 1, 5 to 8 and 10 must be EditTextFormItem or the cast throws; if
            // trace_number is missing, the dialog is already closed and no popup appears.
            this.handler.controller.showServiceInfoPopup(((EditTextFormItem) this.handler.controller.items.get(5)).value, ((EditTextFormItem) this.handler.controller.items.get(6)).value, this.response.data.getString("trace_number"), ((EditTextFormItem) this.handler.controller.items.get(7)).value, ((EditTextFormItem) this.handler.controller.items.get(1)).value, ((EditTextFormItem) this.handler.controller.items.get(0)).value, ((EditTextFormItem) this.handler.controller.items.get(8)).value, ((EditTextFormItem) this.handler.controller.items.get(10)).value, "", this.handler.controller.context.getResources().getString(R.string.fa_ServicetransferBranchingWastewater));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
