/*
 * Passes each click to the home activity's other-services popup.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final HomeActivity activity;

    SecondaryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View localView) {
        activity.showOtherServicesPopup();
    }
}
