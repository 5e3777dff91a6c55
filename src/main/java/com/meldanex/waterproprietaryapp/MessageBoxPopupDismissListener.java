/*
 * Click handler that dismisses the PopupWindow it was built with. It stores the
 * MessageBoxActivity, but the click only closes the popup.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.PopupWindow;

class MessageBoxPopupDismissListener implements View.OnClickListener {
	final PopupWindow popupWindow;
	final MessageBoxActivity activity;

	MessageBoxPopupDismissListener(MessageBoxActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {

		this.popupWindow.dismiss();

	}
}
