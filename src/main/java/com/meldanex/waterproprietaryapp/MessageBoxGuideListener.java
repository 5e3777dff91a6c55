/*
 * On click, opens the message box activity's guide with the localized help text about messages,
 * read from the activity's resources.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;

class MessageBoxGuideListener implements View.OnClickListener {
    final MessageBoxActivity activity;

    MessageBoxGuideListener(MessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showGuide(this.activity.getResources().getString(R.string.fa_GuidedescriptionMsg));
    }
}
