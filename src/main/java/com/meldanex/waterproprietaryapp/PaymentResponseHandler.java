/*
 * Reacts to a payment ApiResponse for PaymentServiceActivity. Status 0 stores res_num on the
 * activity and launches PaymentInitiator with the returned token. Status -1 shows the server
 * message in a dialog whose button leaves the screen. Any other status, including 1, does nothing.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Intent;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.telnono.lib.mpl.view.PaymentInitiator;

import org.json.JSONException;

class PaymentResponseHandler implements ApiClient.ResponseListener {
    final PaymentServiceActivity activity;

    PaymentResponseHandler(PaymentServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        try {
            if (response.status == 0) {
                String token = response.data.getString("token");
                // token is read before res_num, so if either key is missing, nothing is stored and
                // no payment screen opens.
                this.activity.resNum = response.data.getString("res_num");
                Intent intent = new Intent(this.activity.context, PaymentInitiator.class);
                intent.putExtra("Type", "2");
                intent.putExtra("Token", token);
                // The result of the launched screen comes back to the activity under request code
                // 1.
                this.activity.startActivityForResult(intent, 1);
            }
            if (response.status == -1) {
                DialogUtils.showActionDialog(this.activity.context, "", response.message, this.activity.getResources().getString(R.string.fa_Close), new PaymentBackPressListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
