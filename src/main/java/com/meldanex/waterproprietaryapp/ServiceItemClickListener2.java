/*
 * Click handler bound at construction to one position in a ServiceFormAdapter. On click it casts
 * the item at that position to SpinnerItem and calls its listener's showSpinerDialog, so the
 * position must still hold a SpinnerItem with a listener when clicked.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.waterproprietaryapp.model.SpinnerItem;

class ServiceItemClickListener2 implements View.OnClickListener {
    final ServiceFormAdapter controller;
    final int position;

    ServiceItemClickListener2(ServiceFormAdapter controller, int i) {
        this.controller = controller;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        ((SpinnerItem) this.controller.items.get(this.position)).listener.showSpinerDialog();
    }
}
