/*
 * Click handler that resets the search screen's results area by collapsing the activity's
 * expandable layout and hiding the bill list view.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final SearchFileNumberActivity activity;
    ClearSearchListener(SearchFileNumberActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.expandLayout.collapse();
        activity.billListView.setVisibility(View.GONE);
    }
}
