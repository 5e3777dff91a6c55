/*
 * On click, loads the add-inquiry guide text from the string resources and passes it to
 * AddNewSubcriptActivity.showGuide for display.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class GuideClickListener3 implements View.OnClickListener {
    final AddNewSubcriptActivity activity;

    GuideClickListener3(AddNewSubcriptActivity addNewSubcriptActivity) {
        this.activity = addNewSubcriptActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showGuide(this.activity.getResources().getString(R.string.fa_GuidedescriptionAddInquery));
    }
}
