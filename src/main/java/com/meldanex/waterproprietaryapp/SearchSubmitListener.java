/*
 * Submit handler for the trace-number search. After checking that the input is not empty, it runs
 * the bill request, the file search, or both, depending on which of the two checkboxes is ticked.
 * Otherwise it hides the keyboard and shows a toast saying what is missing.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import net.igenius.customcheckbox.CustomCheckBox;

class SearchSubmitListener implements View.OnClickListener {
    final SearchFileNumberActivity activity;
    final CustomCheckBox searchCheckBox, otherCheckBox;

    SearchSubmitListener(SearchFileNumberActivity activity, CustomCheckBox searchCheckBox, CustomCheckBox otherCheckBox) {
        this.activity = activity; this.searchCheckBox = searchCheckBox; this.otherCheckBox = otherCheckBox;
    }

    @Override
    public void onClick(View v) {
        // String.equals(null) is false for any String, so only the empty-string test rejects
        // input; text made only of spaces passes.
        if (!activity.traceNumberInput.getText().toString().equals(null) && !activity.traceNumberInput.getText().toString().equals("")) {
            if(searchCheckBox.isChecked())
                activity.requestBills();
            if (otherCheckBox.isChecked())
                activity.requestFileSearch();
            else if (!otherCheckBox.isChecked() && !searchCheckBox.isChecked()) {
                activity.hideKeyboard(activity);
                new TastyToast(activity).show(activity.getResources().getString(R.string.ChooseTrace));
            }
        } else {
            activity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_NoTraceNumber));
        }
    }
}
