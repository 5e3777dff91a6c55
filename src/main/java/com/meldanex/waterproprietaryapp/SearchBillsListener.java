/*
 * Handles the server reply to the trace-number bill search and turns it into the activity's result
 * list. On status 0 it parses the "bills" array of r.data into BillItem objects stored in the
 * activity's bills field. It then binds them through a TrackBillAdapter to billListView, shows the
 * list and collapses expandLayout. On status -1 or 1 it only toasts r.message, and any other
 * status is ignored.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.TrackBillAdapter;
import com.meldanex.waterproprietaryapp.model.BillItem;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchBillsListener implements ApiClient.ResponseListener {
    final SearchFileNumberActivity activity;

    SearchBillsListener(SearchFileNumberActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onResponse(ApiResponse r) {
        switch (r.status) {
            case 0:
                try {
                    // A fresh list replaces any earlier search's results before parsing, so
                    // results never accumulate across searches.
                    activity.bills = new
                            ArrayList<BillItem>();
                    JSONArray a = r.data.getJSONArray("bills");
                    for (int i = 0; i < a.length(); i++) {
                        JSONObject bill = a.getJSONObject(i);
                        BillItem item = new BillItem();
                        // Each field is read with getString, so a bill lacking any of the four
                        // keys throws and stops the loop at that entry.
                        item.payId = bill.getString("pay_id");
                        item.billId = bill.getString("bill_id");
                        item.amount = bill.getString("amount");
                        item.traceNumber = bill.getString("trace_number");
                        activity.bills.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, so the list shows whatever bills were read
                // before the bad entry, and none when the search found none.
                TrackBillAdapter adapter = new TrackBillAdapter(activity, activity.bills);
                activity.billListView.setAdapter(adapter);
                activity.billListView.setVisibility(View.VISIBLE);
                activity.expandLayout.collapse();
                break;
            case -1:
                new TastyToast(activity).show(r.message);
                break;
            case 1:
                new TastyToast(activity).show(r.message);
                break;
        }
    }
}
