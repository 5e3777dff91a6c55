/*
 * Confirm handler for the meter-separation success dialog. It closes the dialog, then shows the
 * service info popup built from the form fields, the server's trace number and the
 * meter-separation title.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class SeparateMeterSuccessCallback implements ConfirmDialog.ConfirmCallback2 {
    final SeparateMeterErrorCallback outer;
    final ApiResponse response;

    SeparateMeterSuccessCallback(SeparateMeterErrorCallback separateMeterErrorCallback, ApiResponse apiResponse) {
        this.outer = separateMeterErrorCallback;
        this.response = apiResponse;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        // Items 0, 1, 5 to 8 and 10 of the outer adapter must be EditTextFormItem. Because dismiss
        // runs first, a missing trace_number closes the dialog and shows no popup.
        try {
            confirmDialog.dismiss();
            this.outer.helper.showServiceInfoPopup(((EditTextFormItem) this.outer.helper.items.get(5)).value, ((EditTextFormItem) this.outer.helper.items.get(6)).value, this.response.data.getString("trace_number"), ((EditTextFormItem) this.outer.helper.items.get(7)).value, ((EditTextFormItem) this.outer.helper.items.get(1)).value, ((EditTextFormItem) this.outer.helper.items.get(0)).value, ((EditTextFormItem) this.outer.helper.items.get(8)).value, ((EditTextFormItem) this.outer.helper.items.get(10)).value, "", this.outer.helper.context.getResources().getString(R.string.fa_ServiceSeparatingTheMeter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
