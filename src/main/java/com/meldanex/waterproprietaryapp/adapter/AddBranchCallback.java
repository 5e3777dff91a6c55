/*
 * Handles the server reply to an alias change sent by BranchAdapter.changeAlias. Each handled
 * status first hides the keyboard and then shows the server message as a toast. Status 1 and -1
 * show it as an error and 0 as a success. On 0 the reply's "branches" array replaces the adapter's
 * whole list and the list view is refreshed. Status values other than 1, 0 and -1 are ignored.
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

class AddBranchCallback implements ApiClient.ResponseListener {
    final BranchAdapter adapter;

    AddBranchCallback(BranchAdapter adapter) {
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
                new TastyToast(adapter.context).showSuccess(response.message);
                try {
                    // The list is rebuilt from the reply rather than one row being patched, so the
                    // server's list becomes the one displayed; an empty array leaves the adapter
                    // with no rows.
                    JSONArray array = response.data.getJSONArray("branches");
                    adapter.branches = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // selectedBranch serves only as a holder while parsing; after the loop it
                        // points at the last parsed branch, or keeps its old value if the array is
                        // empty.
                        adapter.selectedBranch = new AccountItem();
                        adapter.selectedBranch.fileNumber = object.getString("file_number");
                        adapter.selectedBranch.alias = object.getString("alias");
                        adapter.branches.add(adapter.selectedBranch);
                    }
                    adapter.notifyDataSetChanged();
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
