/*
 * Click listener holding a ServiceActivity; its onClick is empty, so clicks on the view do
 * nothing.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceTapNoOpListener implements View.OnClickListener {
    final ServiceActivity activity;

    ServiceTapNoOpListener(ServiceActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
    }
}
