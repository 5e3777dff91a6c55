/*
 * Callback owned by ReadyUploadTask: once RegistrationHelper reports registration finished, it
 * starts the upload on the task's activity.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import com.meldanex.waterproprietaryapp.App.RegistrationHelper;

class ImageUploadAuthListener implements RegistrationHelper.OnRegisteredListener {
    final ReadyUploadTask owner;

    ImageUploadAuthListener(ReadyUploadTask task) {
        owner = task;
    }

    @Override
    public void onRegistered() {
        owner.activity.uploadImage();
    }
}
