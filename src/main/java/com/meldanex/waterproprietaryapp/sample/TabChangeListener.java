/*
 * On every tab change, it asks the activity to restyle the stored TabHost through styleTabs; the
 * new tab id is not passed on.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

    final HomeActivity activity;
    final TabHost tabHost;
    TabChangeListener(HomeActivity activity, TabHost tabHost) {
        this.activity = activity;
        this.tabHost = tabHost;
    }

    @Override
    public void onTabChanged(String tabId) {
        this.activity.styleTabs(tabHost);
    }

}
