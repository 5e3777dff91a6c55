/*
 * Opens GetTrackPaymentBillsActivity with the trace number of the request at the captured position
 * under the "Tracenumber" key.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Intent;
import android.view.View;

import animation.activity.transition.ActivityTransition;

import com.meldanex.waterproprietaryapp.GetTrackPaymentBillsActivity;

class OpenTrackPaymentListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final int position;


    OpenTrackPaymentListener(MyRequestAdapter caller,
                             int position) {
        this.owner = caller;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, GetTrackPaymentBillsActivity.class);
        intent.putExtra("Tracenumber", owner.items.get(position).traceNumber);
        owner.context.startActivity(intent);
        // ActivityTransition.animate runs after the new activity has been requested, using the
        // adapter's context.
        ActivityTransition.animate(owner.context);

    }
}
