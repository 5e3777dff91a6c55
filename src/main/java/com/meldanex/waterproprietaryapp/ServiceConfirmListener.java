/*
 * Confirm action for a dialog raised while handling a service response: it dismisses the dialog,
 * then opens the service-info popup on the handler's owner, filled from form items and the
 * response's trace number.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class ServiceConfirmListener implements ConfirmDialog.ConfirmCallback2 {
    final TrackResponseHandler owner;
    final ApiResponse response;

    ServiceConfirmListener(TrackResponseHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        try {
            dialog.dismiss();
            // Form items are read at the fixed indexes 5, 6, 7, 1, 0, 8 and 10, so the list needs
            // at least eleven entries; a missing "trace_number" throws after the dialog is already
            // dismissed, and no popup appears.
            owner.owner.showServiceInfoPopup(owner.owner.items.get(5).value, owner.owner.items.get(6).value, response.data.getString("trace_number"), owner.owner.items.get(7).value, owner.owner.items.get(1).value, owner.owner.items.get(0).value, owner.owner.items.get(8).value, owner.owner.items.get(10).value, "", owner.owner.context.getResources().getString(R.string.fa_ServicegatherOrIntegrateTheBranching));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
