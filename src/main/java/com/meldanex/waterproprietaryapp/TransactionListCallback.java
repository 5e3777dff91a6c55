/*
 * Fills the account history list from the server's transactions. On status 0 it replaces
 * historyItems and turns each transaction into a TransactionItem whose bank logo the activity
 * picks from the card number. It then binds the list. Status -1 and 1 show the server message in a
 * dialog with an empty title; other statuses do nothing.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.AccountHistoryHolder;
import com.meldanex.waterproprietaryapp.model.TransactionItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TransactionListCallback implements ApiClient.ResponseListener {
    final AccountHistoryActivity activity;

    TransactionListCallback(AccountHistoryActivity accountHistoryActivity) {
        this.activity = accountHistoryActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case 0:
                try {
                    // The list is replaced before transactions is read. A missing key therefore
                    // leaves historyItems empty while the list view keeps its previous adapter.
                    this.activity.historyItems = new ArrayList<>();
                    JSONArray history = apiResponse.data.getJSONArray("transactions");
                    int i = 0;
                    while (i < history.length()) {
                        // Every transaction needs all six string fields. A missing one stops the
                        // loop, and the items added and bound so far remain.
                        JSONObject jsonHistory = history.getJSONObject(i);
                        TransactionItem item = new TransactionItem();
                        item.traceNumber = jsonHistory.getString("trace_number");
                        item.payId = jsonHistory.getString("pay_id");
                        item.billId = jsonHistory.getString("bill_id");
                        item.amount = jsonHistory.getString("amount");
                        item.cardNumber = jsonHistory.getString("card_number");
                        item.date = jsonHistory.getString("date");
                        item.bankLogo = this.activity.bankLogo(jsonHistory.getString("card_number"));
                        this.activity.historyItems.add(item);
                        // A new adapter is set after each added item, so an empty transactions
                        // array never sets one and leaves the list view's existing adapter in
                        // place.
                        this.activity.historyList.setAdapter(new AccountHistoryHolder(this.activity, this.activity.historyItems));
                        i++;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case -1:
            case 1:
                DialogUtils.showMessageDialog(this.activity, "", apiResponse.message, this.activity.getResources().getString(R.string.fa_Close));
                return;
            default:
                return;
        }
    }
}
