/*
 * BooleanCallback that copies its result straight into a ButtonFormItem's checked flag and leaves
 * enabled untouched.
 */
package com.meldanex.waterproprietaryapp;

class ServiceCheckListenerInverted implements ServiceActivity.BooleanCallback {
	final ServiceActivity activity;
	final ButtonFormItem item;

	ServiceCheckListenerInverted(ServiceActivity activity, ButtonFormItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onResult(boolean checked) {
		if (checked) {
			// The adapter is notified before checked changes, so the new value shows only if the
			// rebind happens after this method returns.
			this.activity.adapter.notifyDataSetChanged();
			this.item.checked = true;
		}
		if (!checked) {
			this.activity.adapter.notifyDataSetChanged();
			this.item.checked = false;
		}
	}
}
