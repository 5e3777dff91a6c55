/*
 * Click handler for the alias field of AddNewSubcriptActivity: submits the alias when the field
 * has text, otherwise hides the keyboard and shows a toast.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class AliasNameClickListener implements android.view.View.OnClickListener {

    final AddNewSubcriptActivity activity;

    AliasNameClickListener(AddNewSubcriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Text that is empty or exactly the four characters "null" counts as missing;
        // whitespace-only text passes and is submitted.
        if (!activity.aliasInput.getText().toString().equals("null") &&
                !activity.aliasInput.getText().toString().equals("")) {
            activity.submitAlias();
        } else {
            AddNewSubcriptActivity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_NoAliasName));
        }
    }
}
