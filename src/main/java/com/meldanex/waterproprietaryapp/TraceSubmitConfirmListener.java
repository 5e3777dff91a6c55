/*
 * Confirm handler for the submit success dialog. It dismisses the dialog, then opens the owner's
 * service info popup. The popup gets form values, the response's trace_number, two empty arguments
 * and the tanker water title string.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class TraceSubmitConfirmListener implements ConfirmDialog.OnConfirmListener {

    final ServiceSubmitResponseHandler outer;
    final ApiResponse response;

    TraceSubmitConfirmListener(ServiceSubmitResponseHandler outer, ApiResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Item 0 is passed fifth, the slot ServiceCheckBillsConfirmListener fills from the Address
        // key.
        try {
            // dismiss runs before the JSON read, so a missing trace_number still closes the dialog
            // but shows no popup.
            dialog.dismiss();
            // Fields are read by fixed position. Items 0, 4, 5, 6, 7 and 9 must be EditTextFormItem,
            // so reordering the form changes what is shown.
            outer.owner.showServiceInfoPopup(
                    ((EditTextFormItem) outer.owner.items.get(4)).value,
                    ((EditTextFormItem) outer.owner.items.get(5)).value,
                    response.data.getString("trace_number"),
                    ((EditTextFormItem) outer.owner.items.get(6)).value,
                    ((EditTextFormItem) outer.owner.items.get(0)).value,
                    "",
                    ((EditTextFormItem) outer.owner.items.get(7)).value,
                    ((EditTextFormItem) outer.owner.items.get(9)).value,
                    "",
                    outer.owner.context.getResources().getString(R.string.fa_ServicesalesTankerWater)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
