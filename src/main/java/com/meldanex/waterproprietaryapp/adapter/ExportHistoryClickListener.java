/*
 * Click handler that asks for permission to write to external storage and registers a
 * PermissionCallback with the hosting AccountHistoryActivity, which holder.context must be.
 * requestPermissions returns at once and reports the result later, so a callback registered right
 * after it is in place before the result arrives.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.meldanex.waterproprietaryapp.AccountHistoryActivity;

class ExportHistoryClickListener implements View.OnClickListener {
    final AccountHistoryHolder holder;
    final View view;

    ExportHistoryClickListener(AccountHistoryHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Request code 1 comes back to the activity together with the permission result.
        ActivityCompat.requestPermissions((Activity) holder.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        ((AccountHistoryActivity) holder.context).setRefreshListener(new PermissionCallback(this));
    }
}
