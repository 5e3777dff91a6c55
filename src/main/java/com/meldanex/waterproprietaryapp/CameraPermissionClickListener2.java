/*
 * Click handler that asks the system for camera permission on behalf of AddNewSubcriptActivity;
 * the answer arrives at that activity's permission-result callback with request code 1.
 */
package com.meldanex.waterproprietaryapp;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CameraPermissionClickListener2 implements android.view.View.OnClickListener {

    final AddNewSubcriptActivity activity;

    CameraPermissionClickListener2(AddNewSubcriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
    }
}
