/*
 * Confirm handler for the success dialog of a meter-test service request. It closes the dialog,
 * then shows the service info popup built from form fields, the server's trace number and the
 * meter-test title.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class AccountSuccessCallback implements ConfirmDialog.ConfirmCallback2 {
    final ServiceErrorCallback outer;
    final ApiResponse response;

    AccountSuccessCallback(ServiceErrorCallback serviceErrorCallback, ApiResponse apiResponse) {
        this.outer = serviceErrorCallback;
        this.response = apiResponse;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        // The form is read through the outer callback's adapter, so its items must be
        // EditTextFormItem at indexes 0, 1, 5 to 8 and 10. The dialog is dismissed before
        // trace_number is read, so a missing trace number still closes the dialog, shows no popup
        // and only prints the exception.
        try {
            confirmDialog.dismiss();
            this.outer.helper.showServiceInfoPopup(((EditTextFormItem) this.outer.helper.items.get(5)).value, ((EditTextFormItem) this.outer.helper.items.get(6)).value, this.response.data.getString("trace_number"), ((EditTextFormItem) this.outer.helper.items.get(7)).value, ((EditTextFormItem) this.outer.helper.items.get(1)).value, ((EditTextFormItem) this.outer.helper.items.get(0)).value, ((EditTextFormItem) this.outer.helper.items.get(8)).value, ((EditTextFormItem) this.outer.helper.items.get(10)).value, "", this.outer.helper.context.getResources().getString(R.string.fa_ServicemeterTest));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
