/*
 * Handles the ApiClient response to a ServiceFormAdapter submission. Statuses -1 and 1 take the
 * first entry of the response's errors array and show it as an error toast after hiding the
 * keyboard. Status 0 opens an action dialog showing the trace number. The dialog's button goes to
 * SubmitConfirmListenerCapacity, which closes the dialog and shows the service info popup.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class FormConfirmResultHandler implements ApiClient.ResponseListener {
	final ServiceFormAdapter host;

	FormConfirmResultHandler(ServiceFormAdapter host) {
		this.host = host;
	}

	@Override
	public void onResponse(ApiResponse response) {
		switch (response.status) {
			case -1:
				try {
					JSONArray jsonArray = response.data.getJSONArray("errors");
					// host.context must be a ServiceActivity here, since the cast is not guarded
					// and a ClassCastException is not caught by this block.
					ServiceFormAdapter.hideKeyboard((ServiceActivity) host.context);
					TastyToast warn = new TastyToast(host.context);
					// If errors is empty, get(0) throws JSONException, which is caught below, so
					// the keyboard is hidden but no toast appears.
					warn.showError(jsonArray.get(0).toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 0:
				try {

					// The message is fa_TraceNumber, then " : ", then the trace_number field; if
					// that field is missing, getString throws before the dialog is shown.
					DialogUtils.showActionDialog(this.host.context, this.host.context.getResources().getString(R.string.fa_SuccesRequest), this.host.context.getResources().getString(R.string.fa_TraceNumber).concat(" : ").concat(response.data.getString("trace_number")), this.host.context.getResources().getString(R.string.fa_Close),
							new SubmitConfirmListenerCapacity(this, response));

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					JSONArray jsonArray = response.data.getJSONArray("errors");
					ServiceFormAdapter.hideKeyboard((ServiceActivity) host.context);
					TastyToast warn = new TastyToast(host.context);
					warn.showError(jsonArray.get(0).toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
