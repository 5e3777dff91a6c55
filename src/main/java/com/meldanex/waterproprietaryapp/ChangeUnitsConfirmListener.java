/*
 * Positive-button callback that holds a ServiceResponseCallback and the ApiResponse it received.
 * When pressed, it closes the dialog and opens the info popup of handler.adapter with form values
 * read by position and the response's trace_number.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class ChangeUnitsConfirmListener implements ConfirmDialog.ConfirmCallback2 {
    final ApiResponse response;
    final ServiceResponseCallback handler;

    ChangeUnitsConfirmListener(ServiceResponseCallback handler, ApiResponse apiResponse) {
        this.handler = handler;
        this.response = apiResponse;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        try {
            dialog.dismiss();
            dialog.dismiss();
            dialog.dismiss();
            dialog.dismiss();
            dialog.dismiss();
            dialog.dismiss();
            // Uses the same argument layout as the other confirm listeners: items 5 and 6, the
            // trace number, items 7, 1, 0, 8 and 10, an empty string and the title. Every listed
            // item must be an EditTextFormItem, and a missing trace_number leaves the dialog
            // closed with no popup.
            this.handler.adapter.showServiceInfoPopup(((EditTextFormItem) this.handler.adapter.items.get(5)).value, ((EditTextFormItem) this.handler.adapter.items.get(6)).value, this.response.data.getString("trace_number"), ((EditTextFormItem) this.handler.adapter.items.get(7)).value, ((EditTextFormItem) this.handler.adapter.items.get(1)).value, ((EditTextFormItem) this.handler.adapter.items.get(0)).value, ((EditTextFormItem) this.handler.adapter.items.get(8)).value, ((EditTextFormItem) this.handler.adapter.items.get(10)).value, "", this.handler.adapter.context.getResources().getString(R.string.fa_ServicechangeUnits));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
