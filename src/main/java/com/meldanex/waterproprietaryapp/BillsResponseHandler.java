/*
 * Turns the server reply to the tracked-payment bills request into rows on the bills screen.
 * Status -1 or 1 shows the server message in a dialog with a close button. Status 0 reads the
 * "bills" array into BillItem objects kept on the activity and binds them to its list view. Any
 * other status does nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.TrackBillAdapter;
import com.meldanex.waterproprietaryapp.model.BillItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BillsResponseHandler implements ApiClient.ResponseListener {
    final GetTrackPaymentBillsActivity activity;

    BillsResponseHandler(GetTrackPaymentBillsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
            case 1:
                DialogUtils.showMessageDialog(activity, "", response.message, activity.getResources().getString(R.string.fa_Close));
                break;
            case 0:
                try {
                    // A fresh list replaces earlier results, so a repeated reply does not add to
                    // old rows; if parsing fails midway, the list keeps the bills read before the
                    // failure.
                    activity.bills = new ArrayList<>();
                    JSONArray bills = response.data.getJSONArray("bills");

                    // Each pass builds a new TrackBillAdapter over the growing list and sets it,
                    // so with three bills the view is bound three times and ends up showing all
                    // three; an empty array sets no adapter at all.
                    for (int i = 0; i < bills.length(); i++) {
                        JSONObject bill = bills.getJSONObject(i);

                        final BillItem billItem = new BillItem();
                        // Each of the four keys must be present, or getString throws JSONException
                        // and the catch ends the loop.
                        billItem.payId = bill.getString("pay_id");
                        billItem.billId = bill.getString("bill_id");
                        billItem.amount = bill.getString("amount");
                        billItem.traceNumber = bill.getString("trace_number");
                        activity.bills.add(billItem);

                        TrackBillAdapter billAdapter = new TrackBillAdapter(activity, activity.bills);
                        activity.billsList.setAdapter(billAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
