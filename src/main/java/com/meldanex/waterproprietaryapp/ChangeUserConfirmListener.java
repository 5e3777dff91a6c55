/*
 * Confirm callback for the change-user success dialog: it closes the dialog, then opens the
 * service info popup, built from the submitted form values and the trace number in the server
 * reply.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class ChangeUserConfirmListener implements ConfirmDialog.ConfirmCallback2 {

    final ChangeUserResultHandler parent;
    /**
     * Reply kept from the result handler so the trace number can be read when the button is
     * pressed.
     */
    final ApiResponse response;

    ChangeUserConfirmListener(ChangeUserResultHandler changeUserResultHandler, ApiResponse response) {
        this.parent = changeUserResultHandler;
        this.response = response;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        try {
            confirmDialog.dismiss();
            // Form positions 5, 6, 7, 1, 0, 8 and 10 must hold EditTextFormItem entries, or a cast
            // or index error is thrown here. If trace_number is missing, the dialog has already
            // been dismissed and no popup opens.
            parent.fragment.showServiceInfoPopup(
                    ((EditTextFormItem) parent.fragment.items.get(5)).value,
                    ((EditTextFormItem) parent.fragment.items.get(6)).value,
                    response.data.getString("trace_number"),
                    ((EditTextFormItem) parent.fragment.items.get(7)).value,
                    ((EditTextFormItem) parent.fragment.items.get(1)).value,
                    ((EditTextFormItem) parent.fragment.items.get(0)).value,
                    ((EditTextFormItem) parent.fragment.items.get(8)).value,
                    ((EditTextFormItem) parent.fragment.items.get(10)).value,
                    "",
                    parent.fragment.context.getResources().getString(R.string.fa_ServicechangeUser));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
