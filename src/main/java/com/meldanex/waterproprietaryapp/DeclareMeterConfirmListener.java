/*
 * Positive-button callback for the dialog DeclareMeterResponseHandler shows on status 0. It
 * dismisses the dialog, then fills the controller's service info popup from form items and the
 * saved trace_number.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class DeclareMeterConfirmListener implements ConfirmDialog.ConfirmCallback2 {
    final ApiResponse response;
    final DeclareMeterResponseHandler handler;

    DeclareMeterConfirmListener(DeclareMeterResponseHandler handler, ApiResponse apiResponse) {
        this.handler = handler;
        this.response = apiResponse;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        try {
            dialog.dismiss();
            // Uses a shifted layout: items 4 and 5, the trace number, item 6, an empty string in
            // the slot the other listeners fill from item 1, then items 0, 7 and 9.
            this.handler.controller.showServiceInfoPopup(((EditTextFormItem) this.handler.controller.items.get(4)).value, ((EditTextFormItem) this.handler.controller.items.get(5)).value, this.response.data.getString("trace_number"), ((EditTextFormItem) this.handler.controller.items.get(6)).value, "", ((EditTextFormItem) this.handler.controller.items.get(0)).value, ((EditTextFormItem) this.handler.controller.items.get(7)).value, ((EditTextFormItem) this.handler.controller.items.get(9)).value, "", this.handler.controller.context.getResources().getString(R.string.fa_ServicedeclareMeterOperation));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
