/*
 * Runnable posted after a single cropped image. It uploads at once when an access token exists,
 * otherwise it registers and lets ImageUploadAuthListener start the upload.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import com.meldanex.waterproprietaryapp.App.RegistrationHelper;
import com.meldanex.waterproprietaryapp.App.SessionStore;

class ReadyUploadTask implements Runnable {
    final UploadImageMine activity;

    ReadyUploadTask(UploadImageMine activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SessionStore.accessToken == null) {
            activity.authHelper = new RegistrationHelper();
            activity.authHelper.register(activity);
            // The listener's callback calls uploadImage, so with no token the upload waits for
            // registration to report back.
            activity.authHelper.setListener(new ImageUploadAuthListener(this));
        } else {
            activity.uploadImage();
        }
    }
}
