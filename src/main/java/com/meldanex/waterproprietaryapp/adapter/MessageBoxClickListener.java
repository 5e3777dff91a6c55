/*
 * Click handler that asks for permission to write to external storage with request code 1. It then
 * registers a MessageBoxCallback with the hosting MessageBoxActivity, which the adapter's context
 * must be. The permission result arrives asynchronously, after this registration.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.meldanex.waterproprietaryapp.MessageBoxActivity;

class MessageBoxClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final View view;

    MessageBoxClickListener(MessageAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions((Activity) adapter.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        ((MessageBoxActivity) adapter.context).setPermissionCallback(new MessageBoxCallback(this));
    }
}
