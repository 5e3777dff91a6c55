/*
 * Keeps the activity's title switcher in step with the cover flow. clear blanks it, and showTitle
 * looks up the DataItem at the given position in coverFlowItems and shows its title string
 * resource.
 */
package com.meldanex.waterproprietaryapp.sample;

import com.meldanex.waterproprietaryapp.components.ui.containers.FeatureCoverFlow;
import com.meldanex.waterproprietaryapp.coverflow.DataItem;

class CoverFlowCallback implements FeatureCoverFlow.CoverFlowListener {

    final HomeActivity activity;
    CoverFlowCallback(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void clear() {
        this.activity.titleSwitcher.setText("");
    }

    @Override
    public void showTitle(final int position) {
        this.activity.titleSwitcher.setText(this.activity.getResources().getString(((DataItem) this.activity.coverFlowItems.get(position)).titleResId));
    }

}
