/*
 * Confirm callback that closes the dialog and then opens a service info popup. It builds the popup
 * from the form values held by the handler's controller, the trace_number from the server response
 * and the mid-term bill label.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class BillConfirmListener implements ConfirmDialog.ConfirmCallback2 {
    final ServiceResponseHandler handler;
    final ApiResponse response;

    BillConfirmListener(ServiceResponseHandler handler, ApiResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // The dialog is dismissed before the JSON read, so a missing trace_number leaves no dialog
        // and no popup; the JSONException is only printed.
        try {
            dialog.dismiss();
            // Reads items 5, 6, 7, 1, 0, 8 and 10; each must be an EditTextFormItem, or the uncaught
            // ClassCastException ends the call.
            this.handler.controller.showServiceInfoPopup(((EditTextFormItem) this.handler.controller.items.get(5)).value, ((EditTextFormItem) this.handler.controller.items.get(6)).value, this.response.data.getString("trace_number"), ((EditTextFormItem) this.handler.controller.items.get(7)).value, ((EditTextFormItem) this.handler.controller.items.get(1)).value, ((EditTextFormItem) this.handler.controller.items.get(0)).value, ((EditTextFormItem) this.handler.controller.items.get(8)).value, ((EditTextFormItem) this.handler.controller.items.get(10)).value, "", this.handler.controller.context.getResources().getString(R.string.fa_ServicemidTermBill));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
