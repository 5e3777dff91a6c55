/*
 * Opens ServiceFormAdapter's date picker for the row view and index fixed at construction,
 * ignoring the view passed to onClick, exactly like ServiceFormFieldClickListener.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ServiceFormFieldClickListener2 implements View.OnClickListener {
    final int index;
    final ServiceFormAdapter host;
    final View view;

    ServiceFormFieldClickListener2(ServiceFormAdapter serviceFormAdapter, View view, int i) {
        this.host = serviceFormAdapter;
        this.view = view;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        this.host.showDatePicker(this.view, this.index);
    }
}
