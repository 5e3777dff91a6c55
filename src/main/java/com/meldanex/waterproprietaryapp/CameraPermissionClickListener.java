/*
 * Asks Android for the camera permission when the bound view is clicked; the answer returns to
 * AddNewSubcriptActivity's permission callback tagged with request code 1.
 */
package com.meldanex.waterproprietaryapp;

import android.support.v4.app.ActivityCompat;
import android.view.View;

class CameraPermissionClickListener implements View.OnClickListener {
    final AddNewSubcriptActivity activity;

    CameraPermissionClickListener(AddNewSubcriptActivity addNewSubcriptActivity) {
        this.activity = addNewSubcriptActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 1);
    }
}
