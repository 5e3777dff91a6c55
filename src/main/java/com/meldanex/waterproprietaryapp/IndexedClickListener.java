/*
 * Click handler that calls ServiceFormAdapter.showDatePicker with the view and position captured
 * at construction, not with the clicked view passed in.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class IndexedClickListener implements View.OnClickListener {
    final ServiceFormAdapter owner;
    final View view;
    final int index;
    IndexedClickListener(ServiceFormAdapter owner, View v, int i) { this.owner = owner; this.view = v; this.index = i; }
    @Override public void onClick(View v) { owner.showDatePicker(view, index); }
}
