/*
 * Item click listener for the documents list: onItemClick does nothing, so tapping a row has no
 * effect.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.AdapterView;

class ManageDocumentsItemClickListener implements AdapterView.OnItemClickListener {
    final ManageDocumentsActivity activity;

    ManageDocumentsItemClickListener(ManageDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
