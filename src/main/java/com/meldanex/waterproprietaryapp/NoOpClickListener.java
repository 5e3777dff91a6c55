/*
 * Click handler for ServiceFormAdapter views; onClick has an empty body, so a click triggers no
 * action.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final ServiceFormAdapter owner;

    NoOpClickListener(ServiceFormAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
