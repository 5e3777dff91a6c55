/*
 * Confirm handler for a ConfirmDialog created by TraceNumberResultHandler. It closes the dialog,
 * then opens the fragment's service info popup, filled from the fragment's items list, the
 * response's trace_number and the reply-to-inquiry title string.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class ReplyDialogCallback implements ConfirmDialog.ConfirmCallback2 {
    final TraceNumberResultHandler owner;
    final ApiResponse response;

    ReplyDialogCallback(TraceNumberResultHandler traceNumberResultHandler, ApiResponse apiResponse) {
        this.owner = traceNumberResultHandler;
        this.response = apiResponse;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        try {
            confirmDialog.dismiss();
            // Items are read at indexes 5, 6, 7, 1, 0, 8 and 10 in the popup's argument order, and
            // the ninth argument is passed empty; the dialog is already dismissed if trace_number
            // is missing.
            this.owner.fragment.showServiceInfoPopup(this.owner.fragment.items.get(5).value, this.owner.fragment.items.get(6).value, this.response.data.getString("trace_number"), this.owner.fragment.items.get(7).value, this.owner.fragment.items.get(1).value, this.owner.fragment.items.get(0).value, this.owner.fragment.items.get(8).value, this.owner.fragment.items.get(10).value, "", this.owner.fragment.context.getResources().getString(R.string.fa_ServicereplyToInquiry));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
