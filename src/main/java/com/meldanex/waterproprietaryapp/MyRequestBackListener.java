/*
 * Back button handler for MyRequestActivity: it runs the activity's normal back action, then
 * applies the ActivityTransition exit animation to it.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import animation.activity.transition.ActivityTransition;

class MyRequestBackListener implements View.OnClickListener {
	final MyRequestActivity activity;

	MyRequestBackListener(MyRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.onBackPressed();
		ActivityTransition.animateExit(this.activity);
	}
}
