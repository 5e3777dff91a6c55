/*
 * Click handler for a service form row that calls the adapter's showDatePicker with the row view
 * and position captured at construction, not with the clicked view passed in.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceItemClickListener implements View.OnClickListener {
    final ServiceFormAdapter owner;
    final View view;
    final int position;

    ServiceItemClickListener(ServiceFormAdapter owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.showDatePicker(view, position);

    }
}
