/*
 * Tab change handler that asks InformationActivity to restyle the stored TabHost each time the
 * selected tab changes; the new tab's tag goes unused.
 */
package com.meldanex.waterproprietaryapp;

import android.widget.TabHost;

class InformationTabListener implements TabHost.OnTabChangeListener {
    final InformationActivity activity;
    final TabHost tabHost;

    InformationTabListener(InformationActivity activity, TabHost tabHost) { this.activity = activity; this.tabHost = tabHost; }

    @Override
    public void onTabChanged(String currentTabTag) {
        activity.styleTabs(tabHost);
    }
}
