/*
 * Forwards a click on its view to the service activity's back handling; no exit transition is
 * applied here.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceBackListener implements View.OnClickListener {
    final ServiceActivity activity;

    ServiceBackListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
