/*
 * Opens ServiceFormAdapter's date picker for one form row; the row view and index are captured
 * when the listener is built, and the clicked view argument is ignored.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceFormFieldClickListener implements View.OnClickListener {
    final int index;
    final ServiceFormAdapter host;
    final View view;

    ServiceFormFieldClickListener(ServiceFormAdapter serviceFormAdapter, View view, int i) {
        this.host = serviceFormAdapter;
        this.view = view;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        this.host.showDatePicker(this.view, this.index);
    }
}
