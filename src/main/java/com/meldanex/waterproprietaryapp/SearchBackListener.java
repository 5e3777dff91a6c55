/*
 * Back handler for the file-number search screen; a click runs the activity's own onBackPressed,
 * just as the system back key would.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class SearchBackListener implements View.OnClickListener {
    final SearchFileNumberActivity activity;
    SearchBackListener(SearchFileNumberActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
