/*
 * Confirm callback for the success dialog from FormConfirmResultHandler. It closes the dialog and
 * opens the host adapter's service info popup. The popup gets form values, the response's trace
 * number and the fa_ServicechangeCapacityContractualBranching string.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class SubmitConfirmListenerCapacity implements ConfirmDialog.ConfirmCallback2 {
	final FormConfirmResultHandler handler;
	final ApiResponse response;

	SubmitConfirmListenerCapacity(FormConfirmResultHandler handler, ApiResponse response) {
		this.handler = handler;
		this.response = response;
	}

	@Override
	public void onConfirm(ConfirmDialog dialog) {
		try {
			// The dialog is dismissed first, so it closes even when trace_number is missing and
			// the JSONException is caught.
			dialog.dismiss();
			// Reads items 5, 6, 7, 1, 0, 8 and 10 in that order, so the form needs at least 11
			// items and each of these must be an EditTextFormItem. The ninth argument is an empty
			// string.
			this.handler.host.showServiceInfoPopup(
					((EditTextFormItem) this.handler.host.items.get(5)).value,
					((EditTextFormItem) this.handler.host.items.get(6)).value,
					this.response.data.getString("trace_number"),
					((EditTextFormItem) this.handler.host.items.get(7)).value,
					((EditTextFormItem) this.handler.host.items.get(1)).value,
					((EditTextFormItem) this.handler.host.items.get(0)).value,
					((EditTextFormItem) this.handler.host.items.get(8)).value,
					((EditTextFormItem) this.handler.host.items.get(10)).value,
					"",
					this.handler.host.context.getResources().getString(R.string.fa_ServicechangeCapacityContractualBranching));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
