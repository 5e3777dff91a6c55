/*
 * Passes each click to the home activity's services popup.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;

class AuxiliaryClickListener implements View.OnClickListener {
    final HomeActivity activity;

    AuxiliaryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View localView) {
        activity.showServicesPopup();
    }
}
