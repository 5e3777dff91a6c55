/*
 * Item click listener for the message list: onItemClick does nothing, so tapping a message row has
 * no effect.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.AdapterView;

class MessageBoxItemClickListener implements AdapterView.OnItemClickListener {
    final MessageBoxActivity activity;

    MessageBoxItemClickListener(MessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
