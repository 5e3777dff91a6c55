/*
 * Opens RequestFlowActivity for the request at the captured position, passing its trace number
 * under the "Tracenumber" key, then runs the activity transition animation.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Intent;
import android.view.View;

import animation.activity.transition.ActivityTransition;

import com.meldanex.waterproprietaryapp.RequestFlowActivity;

class OpenRequestFlowListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final int position;

    OpenRequestFlowListener(MyRequestAdapter caller,
                            int position) {
        this.owner = caller;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, RequestFlowActivity.class);
        // The item is read at click time, so position must still be within items then.
        intent.putExtra("Tracenumber", owner.items.get(position).traceNumber);
        owner.context.startActivity(intent);
        ActivityTransition.animate(owner.context);
    }
}
