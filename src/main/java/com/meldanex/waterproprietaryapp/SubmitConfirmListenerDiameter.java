/*
 * Confirm callback for the success dialog from FormResultHandler. It closes the dialog, then shows
 * the host's service info popup. The popup gets selected form values, the trace number and the
 * fa_ServicechangeDiameterBranching string.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

import org.json.JSONException;

class SubmitConfirmListenerDiameter implements ConfirmDialog.ConfirmCallback2 {
	final FormResultHandler handler;
	final ApiResponse response;

	SubmitConfirmListenerDiameter(FormResultHandler handler, ApiResponse response) {
		this.handler = handler;
		this.response = response;
	}

	@Override
	public void onConfirm(ConfirmDialog dialog) {
		try {
			// Dismissing before reading trace_number means a missing field still closes the
			// dialog, and the exception is only logged.
			dialog.dismiss();
			// Arguments come from items 5, 6, then the trace number, then items 7, 1, 0, 8 and 10,
			// and an empty string. Every index used must exist and hold an EditTextFormItem.
			this.handler.host.showServiceInfoPopup(
					((EditTextFormItem) handler.host.items.get(5)).value,
					((EditTextFormItem) handler.host.items.get(6)).value,
					this.response.data.getString("trace_number"),
					((EditTextFormItem) handler.host.items.get(7)).value,
					((EditTextFormItem) handler.host.items.get(1)).value,
					((EditTextFormItem) handler.host.items.get(0)).value,
					((EditTextFormItem) handler.host.items.get(8)).value,
					((EditTextFormItem) handler.host.items.get(10)).value,
					"",
					handler.host.context.getResources().getString(R.string.fa_ServicechangeDiameterBranching));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
