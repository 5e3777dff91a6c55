/*
 * Reads the device's ANDROID_ID secure setting, stores it in androidId and returns it.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;
import android.provider.Settings;

public class DeviceId {

    public String androidId;

    public String getAndroidId(Context context) {

        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }
}
