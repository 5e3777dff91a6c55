/*
 * Fills the GetProvisionBillsActivity bills list from a bills response, or shows the server
 * message. Status 0 parses the bills array into activity.bills and binds a ProvisionalBillAdapter.
 * Status 1 and -1 fall through to a dialog with response.message, and any other status does
 * nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.ProvisionalBillAdapter;
import com.meldanex.waterproprietaryapp.model.ProvisionalBill;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProvisionBillsResponseHandler implements ApiClient.ResponseListener {

    final GetProvisionBillsActivity activity;

    ProvisionBillsResponseHandler(GetProvisionBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.status != -1) {
            if (response.status == 0) {
                try {
                    activity.bills = new ArrayList<ProvisionalBill>();
                    JSONArray jBills = response.data.getJSONArray("bills");
                    for (int i = 0; i < jBills.length(); i++) {
                        // A missing key throws JSONException, so the list keeps the bills read
                        // before the failing entry.
                        JSONObject jBill = jBills.getJSONObject(i);
                        ProvisionalBill bill = new ProvisionalBill();
                        bill.date = jBill.getString("date");
                        bill.payId = jBill.getString("pay_id");
                        bill.billId = jBill.getString("bill_id");
                        bill.amount = jBill.getString("amount");
                        activity.bills.add(bill);
                        // A new adapter is built and set on every pass, so the list ends up
                        // showing all bills read; with an empty array no adapter is set and the
                        // list keeps its earlier one.
                        ProvisionalBillAdapter adapter = new ProvisionalBillAdapter(activity, activity.bills);
                        activity.billsList.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Status 0 returns here even after a JSON error, so no message dialog is shown for
                // it.
                return;
            }
            if (response.status != 1) {
                return;
            }
        }
        DialogUtils.showMessageDialog(activity, "", response.message, activity.getResources().getString(R.string.fa_Close));
    }
}
