/*
 * Runs when the user confirms the success dialog of a service-install request: it closes the
 * dialog and opens the service-info popup, using values already typed into the form plus the trace
 * number from the server reply.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class ServiceInstallDialogListener implements ConfirmDialog.ConfirmCallback2{
    final ServiceResponseListener parent;
    final ApiResponse response;
    ServiceInstallDialogListener(ServiceResponseListener parent, ApiResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {

        try {
            // Dismissal comes first, so a missing trace_number still closes the dialog, then only
            // prints the stack trace and shows no popup.
            dialog.dismiss();
            // Items 0, 1 and 5 to 8 and 10 must be EditTextFormItem, or the cast fails here.
            parent.parent.showServiceInfoPopup(((EditTextFormItem) parent.parent.items.get(5)).value, ((EditTextFormItem) parent.parent.items.get(6)).value,
                response.data.getString("trace_number"), ((EditTextFormItem) parent.parent.items.get(7)).value,
                ((EditTextFormItem) parent.parent.items.get(1)).value, ((EditTextFormItem) parent.parent.items.get(0)).value,
                ((EditTextFormItem) parent.parent.items.get(8)).value, ((EditTextFormItem) parent.parent.items.get(10)).value,
                "", parent.parent.context.getResources().getString(R.string.fa_ServiceinstallAdditionalSiphon));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
