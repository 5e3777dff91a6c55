/*
 * Runnable posted after the multi-image selection. It uploads at once when an access token exists;
 * otherwise it registers first and uploads from ImageUploadAuthRetryListener's callback.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import com.meldanex.waterproprietaryapp.App.RegistrationHelper;
import com.meldanex.waterproprietaryapp.App.SessionStore;

class ReadyUploadRetryTask implements Runnable{
	final UploadImageMine activity;

    ReadyUploadRetryTask(UploadImageMine activity){
        this.activity = activity;
    }

	@Override
	public void run() {
		if (SessionStore.accessToken == null) {
            activity.authHelper = new RegistrationHelper();
            activity.authHelper.register(activity);
            activity.authHelper.setListener(new ImageUploadAuthRetryListener(this));
		} else {
            activity.uploadImage();
		}
	}
	 
}
