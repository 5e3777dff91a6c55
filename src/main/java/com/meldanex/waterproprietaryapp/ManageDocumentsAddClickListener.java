/*
 * Click handler bound to a ManageDocumentsActivity: each click starts AddNewSubcriptActivity from
 * that activity with a plain explicit intent that carries no extras.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Intent;
import android.view.View;

class ManageDocumentsAddClickListener implements View.OnClickListener {
    final ManageDocumentsActivity activity;

    ManageDocumentsAddClickListener(ManageDocumentsActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
        Intent addNewSubscriptIntent = new Intent(activity, AddNewSubcriptActivity.class);
        activity.startActivity(addNewSubscriptIntent);

    }
}
