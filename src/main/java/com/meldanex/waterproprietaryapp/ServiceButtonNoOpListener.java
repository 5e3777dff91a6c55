/*
 * Click listener holding a ServiceActivity whose onClick does nothing; attaching it only marks the
 * view clickable.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceButtonNoOpListener implements View.OnClickListener {
    final ServiceActivity activity;

    ServiceButtonNoOpListener(ServiceActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
    }
}
