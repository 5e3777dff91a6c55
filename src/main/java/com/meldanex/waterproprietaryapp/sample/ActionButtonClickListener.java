/*
 * Passes every click to the home activity's drawer toggle, so the drawer object itself decides
 * whether it opens or closes.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ActionButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawer.toggle();
    }
}
