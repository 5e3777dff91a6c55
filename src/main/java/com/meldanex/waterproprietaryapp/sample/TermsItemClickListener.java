/*
 * Opens a terms link for taps on positions 0 to 4, building each URL as AppInfo.sessionId followed
 * by the activity's titles entry at the same index; other positions do nothing. titles must
 * already hold five entries, which TermsResponseCallback adds in a fixed order.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;
import android.widget.AdapterView;

import com.meldanex.waterproprietaryapp.App.AppInfo;

class TermsItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    TermsItemClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        HomeActivity homeActivity;
        StringBuilder sb;
        // i2 carries the titles index, and every branch ends with it equal to the position. For
        // example, position 4 sets i3 and then i2 to 4, so the URL ends with titles.get(4).
        int i2 = 1;
        if (i == 0) {
            HomeActivity homeActivity2 = this.activity;
            AppInfo.openUrl(homeActivity2, AppInfo.sessionId + this.activity.titles.get(0));
        } else if (i == 1) {
            HomeActivity homeActivity3 = this.activity;
            AppInfo.openUrl(homeActivity3, AppInfo.sessionId + this.activity.titles.get(i2));
        } else if (i != 2) {
            int i3 = 3;
            if (i != 3) {
                i3 = 4;
                if (i != 4) {
                    return;
                }
                homeActivity = this.activity;
                sb = new StringBuilder();
            } else {
                homeActivity = this.activity;
                sb = new StringBuilder();
            }
            i2 = i3;
            AppInfo.openUrl(homeActivity, sb.append(AppInfo.sessionId).append((String) this.activity.titles.get(i2)).toString());
        } else {
            i2 = 2;
            HomeActivity homeActivity4 = this.activity;
            AppInfo.openUrl(homeActivity4, AppInfo.sessionId + this.activity.titles.get(i2));
        }
    }
}
