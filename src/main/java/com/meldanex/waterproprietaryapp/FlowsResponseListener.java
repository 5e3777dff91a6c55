/*
 * Turns a request-flow API response into the search screen's list. On status 0 it parses the flows
 * array into RequestFlow objects, stores them on the activity and binds them through a
 * RequestFlowAdapter; on status 1 or -1 it shows the server message as a toast. It writes the
 * activity's serviceItems, selectedService, list view and expand layout directly.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.RequestFlowAdapter;
import com.meldanex.waterproprietaryapp.model.RequestFlow;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FlowsResponseListener implements ApiClient.ResponseListener {
    final SearchFileNumberActivity activity;
    FlowsResponseListener(SearchFileNumberActivity searchFileNumberActivity) {
        activity = searchFileNumberActivity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case 0:
                try {
                    JSONArray dataItems = response.data.getJSONArray("flows");
                    // The list is replaced before parsing, so if a JSONException stops the loop
                    // the activity keeps only the items read so far and no adapter is set.
                    activity.serviceItems = new ArrayList();
                    for(int i=0; i < dataItems.length(); i++) {
                        JSONObject dataItem = dataItems.getJSONObject(i);
                        // selectedService is reused as the per-item builder, so after the loop it
                        // points at the last parsed flow, or stays unchanged when the array is
                        // empty.
                        activity.selectedService = new RequestFlow();
                        activity.selectedService.traceNumber = dataItem.getString("trace_number");
                        activity.selectedService.startDate = dataItem.getString("start_date");
                        activity.selectedService.description = dataItem.getString("description");
                        activity.selectedService.smsDate = dataItem.getString("sms_date");
                        activity.serviceItems.add(activity.selectedService);
                    }
                    RequestFlowAdapter adapter = new RequestFlowAdapter(activity, activity.serviceItems);
                    activity.billListView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These run even after a parse error, so every status-0 reply shows the list and
                // collapses the search panel.
                activity.billListView.setVisibility(View.VISIBLE);
                activity.expandLayout.collapse();
                break;

            // Any status other than 0, 1 or -1 does nothing.
            case 1:
                new TastyToast(activity).show(response.message);
                break;

            case -1:
                new TastyToast(activity).show(response.message);
                break;
        }
    }
}
