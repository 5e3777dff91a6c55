/*
 * Reads the gateway settings in a successful reply and starts payment confirmation on
 * PaymentServiceActivity only when the PecMPL entry equals 1.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;

import org.json.JSONException;

class PecGatewayResponseCallback implements ApiClient.ResponseListener {

    final PaymentServiceActivity activity;

    PecGatewayResponseCallback(PaymentServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        try {
            if (response.status == 0) {
                // A nonzero status, or any other PecMPL value, does nothing. A missing gateways or
                // PecMPL key throws JSONException, which is only printed.
                if (response.data.getJSONObject("gateways").getInt("PecMPL") == 1) {
                    activity.confirmPayment();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
