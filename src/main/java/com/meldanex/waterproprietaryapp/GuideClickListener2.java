/*
 * Opens the documents screen's guide popup, passing it the management description text from the
 * app's string resources.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class GuideClickListener2 implements View.OnClickListener {
    final ManageDocumentsActivity activity ;
    GuideClickListener2(ManageDocumentsActivity manageDocumentsActivity) {
        activity = manageDocumentsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showGuide(activity.getResources().getString(R.string.fa_GuidedescriptionManage));
    }
}
