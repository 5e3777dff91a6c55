/*
 * Handles the server reply to a branch delete sent by BranchAdapter.deleteBranch. For each handled
 * status the keyboard is hidden and the server message is shown as a toast, as an error for 1 and
 * -1 and as a success for 0. On 0 the reply's "branches" array replaces the adapter's list and the
 * list view is refreshed. Other status values are ignored.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.app.Activity;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.model.AccountItem;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BranchListCallback implements ApiClient.ResponseListener {
    final BranchAdapter adapter;

    BranchListCallback(BranchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case 1: //just Toast value
                BranchAdapter.hideKeyboard((Activity) adapter.context);
                new TastyToast((Activity) adapter.context).showError(response.message);
                break;
            case 0: //Done
                BranchAdapter.hideKeyboard((Activity) adapter.context);
                new TastyToast((Activity) adapter.context).showSuccess(response.message);
                try {
                    // The server's remaining list replaces the local one, so the deleted row is
                    // not removed locally; the displayed positions then match the server's order.
                    JSONArray array = response.data.getJSONArray("branches");
                    adapter.branches = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        adapter.selectedBranch = new AccountItem();
                        adapter.selectedBranch.fileNumber = object.getString("file_number");
                        adapter.selectedBranch.alias = object.getString("alias");
                        // notifyDataSetChanged runs once per parsed entry, so a reply with three
                        // branches refreshes the view three times.
                        adapter.branches.add(adapter.selectedBranch);
                        if (array.length() == 0) {
                            adapter.branches.clear();
                            adapter.notifyDataSetChanged();
                        } else
                            adapter.notifyDataSetChanged();
                    }
                    // An empty array never enters the loop, so this branch is what refreshes the
                    // view to show no rows after the last branch is deleted.
                    if (array.length() == 0) {
                        adapter.branches.clear();
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -1: //error have occurred
                BranchAdapter.hideKeyboard((Activity) adapter.context);
                new TastyToast((Activity) adapter.context).showError(response.message);
                break;
        }
    }
}
