/*
 * Opens GetProvisionBillsActivity for the trace number of the request at the captured position.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Intent;
import android.view.View;

import animation.activity.transition.ActivityTransition;

import com.meldanex.waterproprietaryapp.GetProvisionBillsActivity;

class OpenProvisionBillsListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final int position;


    OpenProvisionBillsListener(MyRequestAdapter caller,
                               int position) {
        this.owner = caller;
        this.position = position;

    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, GetProvisionBillsActivity.class);
        // The "Tracenumber" key is the same one used by the other activity-opening row listeners
        // of MyRequestAdapter.
        intent.putExtra("Tracenumber", owner.items.get(position).traceNumber);
        owner.context.startActivity(intent);
        // The transition animation is applied right after startActivity, against the same context.
        ActivityTransition.animate(owner.context);

    }
}
