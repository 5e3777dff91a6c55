/*
 * Routes taps on the home menu list by adapter position. Position 0 opens the URL held in the
 * activity's cellphone field, and 1 opens AppInfo.sessionId followed by fileNumber. Position 2
 * shows the terms popup, 3 starts PollActivity and 4 starts FAQActivity; other positions do
 * nothing.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.FAQActivity;
import com.meldanex.waterproprietaryapp.PollActivity;

class HomeMenuItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    HomeMenuItemClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        HomeActivity homeActivity;
        Class<FAQActivity> cls;
        // TermsResponseCallback fills cellphone and fileNumber from the "track" and
        // "branch_installing_requirement" keys, so positions 0 and 1 depend on that response
        // having already been handled.
        if (i == 0) {
            HomeActivity homeActivity2 = this.activity;
            AppInfo.openUrl(homeActivity2, homeActivity2.cellphone);
        } else if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    this.activity.startActivity(new Intent(this.activity, PollActivity.class));
                    return;
                } else if (i != 4) {
                    return;
                } else {
                    homeActivity = this.activity;
                    cls = FAQActivity.class;
                    homeActivity.startActivity(new Intent(homeActivity, cls));
                }
            } else {
                this.activity.showTermsPopup();
                return;
            }
        } else {
            HomeActivity homeActivity3 = this.activity;
            AppInfo.openUrl(homeActivity3, AppInfo.sessionId + this.activity.fileNumber);
        }
    }
}
