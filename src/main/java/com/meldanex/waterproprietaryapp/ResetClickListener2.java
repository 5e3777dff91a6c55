/*
 * Resets the AddNewSubcriptActivity form on click: only the inquiry section ends expanded, the
 * new-inquiry view is hidden and the file number field is emptied.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ResetClickListener2 implements View.OnClickListener {
    final AddNewSubcriptActivity activity;

    ResetClickListener2(AddNewSubcriptActivity addNewSubcriptActivity) {
        this.activity = addNewSubcriptActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.secondExpandable.collapse();
        this.activity.confirmExpandable.collapse();
        this.activity.inqueryExpandable.expand();
        this.activity.confirmExpandable.collapse();
        // INVISIBLE keeps the view's space in the layout.
        this.activity.newInqueryView.setVisibility(View.INVISIBLE);
        this.activity.fileNumberInput.setText("");
    }
}
