/*
 * Same callback as ImageUploadAuthListener but owned by ReadyUploadRetryTask; on registration it
 * calls uploadImage on that task's activity.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import com.meldanex.waterproprietaryapp.App.RegistrationHelper;

class ImageUploadAuthRetryListener implements RegistrationHelper.OnRegisteredListener {
    final ReadyUploadRetryTask owner;

    ImageUploadAuthRetryListener(ReadyUploadRetryTask task){
        owner = task;
    }

	@Override
	public void onRegistered() {
        owner.activity.uploadImage();
	}
}
