/*
 * On click, sends a trace request for the row's trace number through
 * MyRequestAdapter.sendTrackRequest, reading the item at the captured position.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;

class TrackRequestListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final int position;

    TrackRequestListener(MyRequestAdapter caller,
                         int position) {
        this.owner = caller;
        this.position = position;

    }


    @Override
    public void onClick(View v) {
        owner.sendTrackRequest(owner.items.get(position).traceNumber);
    }
}
