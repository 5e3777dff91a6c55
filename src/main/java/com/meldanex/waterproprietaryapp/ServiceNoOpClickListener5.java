/*
 * Click listener for the service activity whose onClick does nothing, so clicks on its view have
 * no effect.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceNoOpClickListener5 implements View.OnClickListener {
    final ServiceActivity activity;

    ServiceNoOpClickListener5(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
