/*
 * Builds the request list of MyRequestActivity from an ApiClient response. Only status 0 acts. It
 * reads the requests array and shows a dialog when that array is empty. It then rebuilds
 * activity.requests as RequestItem objects from each entry's trace number, file number, request
 * time, alias and service name. Last, it sets a new MyRequestAdapter on the list view.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.MyRequestAdapter;
import com.meldanex.waterproprietaryapp.model.RequestItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyRequestLoadHandler implements ApiClient.ResponseListener {
	final MyRequestActivity activity;

	MyRequestLoadHandler(MyRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		switch (response.status) {
			// Statuses -1 and 1 are ignored, leaving the list as it was.
			case -1:
				break;
			case 0:
				try {
					JSONArray array = response.data.getJSONArray("requests");
					// After the dialog, an empty array still goes on to install an adapter over an
					// empty list, which clears any rows shown before.
					if (array.length() == 0)
						DialogUtils.showMessageDialog(this.activity, "", this.activity.getResources().getString(R.string.fa_NoRequest), this.activity.getResources().getString(R.string.fa_Close));
					// A fresh list replaces the old one, so loading again does not duplicate
					// entries.
					this.activity.requests = new ArrayList<RequestItem>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						RequestItem item = new RequestItem();
						// If any of these five keys is missing, getString throws. The catch then
						// ends the loop with the list partly filled and no new adapter set.
						item.traceNumber = object.getString("trace_number");
						item.fileNumber = object.getString("file_number");
						item.requestedAt = object.getString("requested_at");
						item.alias = object.getString("alias");
						item.serviceName = object.getString("service_name");
						this.activity.requests.add(item);
					}
					MyRequestAdapter adapter = new MyRequestAdapter(this.activity, this.activity.requests);
					this.activity.listView.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				break;
		}
	}
}
