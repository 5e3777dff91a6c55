/*
 * Click listener holding a ServiceActivity with an empty onClick, so clicks produce no action.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceTouchNoOpListener implements View.OnClickListener {
    final ServiceActivity activity;

    ServiceTouchNoOpListener(ServiceActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
    }
}
