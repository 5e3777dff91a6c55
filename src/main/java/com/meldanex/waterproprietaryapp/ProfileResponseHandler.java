/*
 * Fills ServiceActivity's option lists from a status-0 ApiClient response, then moves on to the
 * next step for the requested service. Each of five arrays feeds a pair of activity lists: names
 * go into one list and ids into the other at the same position. The five arrays are legal facility
 * request types, construction document types, cities, account types and billing review types. Each
 * array is parsed in its own try block, so a missing one is skipped while the others still load.
 * Then ServiceType 18 builds the registration form, 20 builds the form, and any other value
 * submits the request.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;

class ProfileResponseHandler implements ApiClient.ResponseListener {
	final ServiceActivity activity;

	ProfileResponseHandler(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		switch (response.status) {
			// Statuses -1 and 1 leave the lists unchanged and reach no form or submission.
			case -1:
				break;
			case 0:
				try {
					JSONArray legalFacilities = response.data.getJSONArray("legal_facilities_request_type");
					// Names and ids are appended together, so index i in one list matches index i
					// in the other. The lists are not cleared first.
					for (int i = 0; i < legalFacilities.length(); i++) {
						this.activity.facilityTypes.add(legalFacilities.getJSONObject(i).get("name").toString());
						this.activity.choices.add(legalFacilities.getJSONObject(i).get("id").toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					JSONArray documentTypes = response.data.getJSONArray("construction_document_type");
					for (int i = 0; i < documentTypes.length(); i++) {
						this.activity.listFour.add(documentTypes.getJSONObject(i).get("name").toString());
						this.activity.constructionDocumentTypes.add(documentTypes.getJSONObject(i).get("id").toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					JSONArray cities = response.data.getJSONArray("cities");
					for (int i = 0; i < cities.length(); i++) {
						this.activity.cityNames.add(cities.getJSONObject(i).get("name").toString());
						this.activity.cityItems.add(cities.getJSONObject(i).get("id").toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					JSONArray accountTypes = response.data.getJSONArray("account_types");
					for (int i = 0; i < accountTypes.length(); i++) {
						this.activity.accountTypeOptions.add(accountTypes.getJSONObject(i).get("name").toString());
						this.activity.accountTypeValues.add(accountTypes.getJSONObject(i).get("id").toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					JSONArray billingReviewTypes = response.data.getJSONArray("billing_review_types");
					for (int i = 0; i < billingReviewTypes.length(); i++) {
						this.activity.listEight.add(billingReviewTypes.getJSONObject(i).get("name").toString());
						this.activity.extraOptions.add(billingReviewTypes.getJSONObject(i).get("id").toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The intent must carry a ServiceType extra; otherwise this comparison throws.
				if (this.activity.getIntent().getExtras().getString("ServiceType").equals("20")
						|| this.activity.getIntent().getExtras().getString("ServiceType").equals("18")) {
					switch (this.activity.getIntent().getExtras().getString("ServiceType")) {
						case "18":
							this.activity.buildRegistrationForm();
							return;
						case "20":
							this.activity.buildForm();
							return;
					}
					// The outer check admits only 18 and 20, so one of the cases above always
					// returns first.
					return;
				}
				// Status 0 reaches this for every other ServiceType, even if some arrays failed to
				// parse.
				this.activity.submitRequest();
				return;
		}
	}
}
