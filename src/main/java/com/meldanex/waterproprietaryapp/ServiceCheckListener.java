/*
 * BooleanCallback that sets a ButtonFormItem to the opposite of the result. True clears checked
 * and enabled, false sets both, and each case then asks the activity's adapter to redraw.
 */
package com.meldanex.waterproprietaryapp;

class ServiceCheckListener implements ServiceActivity.BooleanCallback {
	final ServiceActivity activity;
	final ButtonFormItem item;

	ServiceCheckListener(ServiceActivity activity, ButtonFormItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onResult(boolean checked) {

		if (checked) {
			this.item.checked = false;
			this.item.enabled = false;
			this.activity.adapter.notifyDataSetChanged();
		}
		if (!checked) {
			this.item.checked = true;
			this.item.enabled = true;
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
