/*
 * On click, submits the subscription when the activity's file-number field has text; otherwise
 * hides the keyboard and shows the missing-file-number toast.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class FileNumberClickListener implements android.view.View.OnClickListener {

    final AddNewSubcriptActivity activity;

    FileNumberClickListener(AddNewSubcriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only empty text takes the else branch; any other text, spaces included, goes to
        // submitSubscription.
        if (!activity.fileNumberInput.getText().toString().equals(null) &&
                !activity.fileNumberInput.getText().toString().equals("")) {
            activity.submitSubscription();
        } else {
            AddNewSubcriptActivity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_NoFileNumber));
        }
    }
}
