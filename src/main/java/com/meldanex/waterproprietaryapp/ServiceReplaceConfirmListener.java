/*
 * Confirm action of the service-request success dialog: it closes the dialog, then opens the
 * adapter's service info popup, filled from its form items and the reply's trace number.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class ServiceReplaceConfirmListener implements ConfirmDialog.ConfirmCallback2 {
    final ServiceRequestListener owner;
    final ApiResponse response;

    ServiceReplaceConfirmListener(ServiceRequestListener outer, ApiResponse r) {
        this.owner = outer;
        this.response = r;
    }

    @Override
    public void onConfirm(ConfirmDialog d) {
        try {
            d.dismiss();
            // Values come from fixed positions in the form items (0 telephone, 1 national id, 5
            // name, 6 address, 7 cellphone, 8 file number, 10 subscription number), so the list
            // needs at least 11 entries in that order.
            String fullName = owner.owner.items.get(5).value;
            String address = owner.owner.items.get(6).value;
            // The dialog is already dismissed, so a reply without trace_number leaves no popup and
            // only prints the stack trace.
            String traceNumber = response.data.getString("trace_number");
            String cellphone = owner.owner.items.get(7).value;
            String nationalId = owner.owner.items.get(1).value;
            String telNumber = owner.owner.items.get(0).value;
            String fileNumber = owner.owner.items.get(8).value;
            String subscriptionNumber = owner.owner.items.get(10).value;
            String serviceName = owner.owner.context.getResources().getString(R.string.fa_ServicereplacingTheMeter);
            owner.owner.showServiceInfoPopup(fullName, address, traceNumber, cellphone, nationalId, telNumber, fileNumber, subscriptionNumber,"", serviceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
