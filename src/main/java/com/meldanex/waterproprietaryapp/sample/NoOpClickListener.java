/*
 * A click handler whose onClick does nothing, for views that need a listener but no action.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final HomeActivity activity;

    NoOpClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View noOp) {
        // No-op.
    }
}
