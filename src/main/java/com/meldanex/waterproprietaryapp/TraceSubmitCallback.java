/*
 * Confirm action for the success dialog raised by TraceResponseHandler. It closes the dialog and
 * opens the adapter's service info popup, filled from fixed positions in the adapter's form items
 * plus the trace number from the response.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class TraceSubmitCallback implements ConfirmDialog.ConfirmCallback2 {
    final TraceResponseHandler owner;
    final com.meldanex.waterproprietaryapp.App.ApiResponse response;
    TraceSubmitCallback(TraceResponseHandler owner, com.meldanex.waterproprietaryapp.App.ApiResponse response) { this.owner = owner; this.response = response; }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        try {
            dialog.dismiss();
            // Items 0, 1, 5, 6, 7, 8 and 10 must be EditTextFormItem or the cast throws; positions
            // are fixed, so reordering the form changes what each popup field shows. The ninth
            // argument is left empty.
            owner.owner.showServiceInfoPopup(
                    ((EditTextFormItem) owner.owner.items.get(5)).value,
                    ((EditTextFormItem) owner.owner.items.get(6)).value,
                    response.data.getString("trace_number"),
                    ((EditTextFormItem) owner.owner.items.get(7)).value,
                    ((EditTextFormItem) owner.owner.items.get(1)).value,
                    ((EditTextFormItem) owner.owner.items.get(0)).value,
                    ((EditTextFormItem) owner.owner.items.get(8)).value,
                    ((EditTextFormItem) owner.owner.items.get(10)).value,
                    "",
                    owner.owner.context.getResources().getString(R.string.fa_ServiceinterruptingAndConnectingTheBranching));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
