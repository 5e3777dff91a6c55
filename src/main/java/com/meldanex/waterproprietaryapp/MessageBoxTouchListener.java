/*
 * Touch listener for MessageBoxActivity. Returning true marks each touch as handled, so the view's
 * own touch and click handling never run.
 */
package com.meldanex.waterproprietaryapp;

import android.view.MotionEvent;
import android.view.View;

class MessageBoxTouchListener implements View.OnTouchListener {
	final MessageBoxActivity activity;

	MessageBoxTouchListener(MessageBoxActivity activity) {
		this.activity = activity;
	}

	// Consumes every touch event.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
