/*
 * Confirm handler for a dialog raised by ServiceOrderResponseHandler. It closes the dialog, then
 * opens the service info popup of outer.controller. The popup gets form values looked up by key,
 * the trace_number from the kept response, an empty ninth argument and the check-bills title
 * string.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class ServiceCheckBillsConfirmListener implements ConfirmDialog.OnConfirmListener {

    final ServiceOrderResponseHandler outer;
    final ApiResponse response;

    ServiceCheckBillsConfirmListener(ServiceOrderResponseHandler outer, ApiResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        try {
            dialog.dismiss();
            // dismiss has already run, so if trace_number is missing the getString failure closes
            // the dialog without showing any popup.
            outer.controller.showServiceInfoPopup(
                    outer.controller.findItemValue(outer.controller.items, "Name"),
                    outer.controller.findItemValue(outer.controller.items, "LastName"),
                    response.data.getString("trace_number"),
                    outer.controller.findItemValue(outer.controller.items, "NationalCode"),
                    outer.controller.findItemValue(outer.controller.items, "Address"),
                    outer.controller.findItemValue(outer.controller.items, "FileNumber"),
                    outer.controller.findItemValue(outer.controller.items, "HomePhone"),
                    outer.controller.findItemValue(outer.controller.items, "Phone"),
                    "",
                    outer.controller.context.getResources().getString(R.string.fa_ServicecheckTheBills));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
