/*
 * Asks for READ_EXTERNAL_STORAGE when the popup's upload button is clicked, using request code 0.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.meldanex.waterproprietaryapp.MyRequestActivity;

class RequestStoragePermissionListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    RequestStoragePermissionListener(MyRequestAdapter caller) {
        this.owner = caller;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to MyRequestActivity, so this works only when
        // MyRequestAdapter was built with that activity; the result goes to its
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions((MyRequestActivity) owner.context,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
    }
}
