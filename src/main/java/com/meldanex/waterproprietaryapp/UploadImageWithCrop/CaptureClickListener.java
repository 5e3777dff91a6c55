/*
 * When the capture button is tapped, starts the activity's combine, compress, preview and upload
 * sequence.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {

    final MainActivity activity;

    CaptureClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitImages();
    }
}
