/*
 * Closes the image-selection dialog, then leaves the activity through its back-press handling
 * without setting a result here.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.app.AlertDialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog dialog;

    CancelClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
