/*
 * Turns a flows response into the RequestFlowActivity list. On status 0 it reads the flows array
 * and builds one RequestFlow per entry from four string fields. It stores them in activity.flows
 * and sets a new RequestFlowAdapter on listFlows. Any other status is ignored here.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.RequestFlowAdapter;
import com.meldanex.waterproprietaryapp.model.RequestFlow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FlowsResponseHandler implements ApiClient.ResponseListener {

    final RequestFlowActivity activity;

    FlowsResponseHandler(RequestFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Only status 0 passes, since a status of 0 is never -1.
        if (response.status != -1 && response.status == 0) {
            try {
                JSONArray jFlows = response.data.getJSONArray("flows");
                // An empty array shows the no-request message but still falls through, so
                // listFlows gets an adapter over an empty list.
                if (jFlows.length() == 0) {
                    DialogUtils.showMessageDialog(activity, "", activity.getResources().getString(R.string.fa_NoRequest), activity.getResources().getString(R.string.fa_Close));
                }
                activity.flows = new ArrayList<RequestFlow>();
                for (int i = 0; i < jFlows.length(); i++) {
                    // getString throws JSONException on a missing key; the catch then leaves the
                    // adapter unset, while activity.flows keeps the entries read so far.
                    JSONObject jFlow = jFlows.getJSONObject(i);
                    // selectedFlow is reused to build each entry, so after the loop it points at
                    // the last flow, or keeps its earlier value when the array is empty.
                    activity.selectedFlow = new RequestFlow();
                    activity.selectedFlow.traceNumber = jFlow.getString("trace_number");
                    activity.selectedFlow.startDate = jFlow.getString("start_date");
                    activity.selectedFlow.description = jFlow.getString("description");
                    activity.selectedFlow.smsDate = jFlow.getString("sms_date");
                    activity.flows.add(activity.selectedFlow);
                }
                RequestFlowAdapter adapter = new RequestFlowAdapter(activity, activity.flows);
                activity.listFlows.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
