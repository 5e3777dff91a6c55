/*
 * Click handler that opens AddNewSubcriptActivity from the held ManageDocumentsActivity on every
 * click, using an intent with no extras and no flags.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Intent;
import android.view.View;

class ManageDocumentsNewSubscriptListener implements View.OnClickListener {
    final ManageDocumentsActivity activity;

    ManageDocumentsNewSubscriptListener(ManageDocumentsActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
        Intent addNewSubscriptIntent = new Intent(activity, AddNewSubcriptActivity.class);
        activity.startActivity(addNewSubscriptIntent);
    }
}
