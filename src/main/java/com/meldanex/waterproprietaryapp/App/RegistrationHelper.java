/*
 * Gets an access token for the device and uploads the stored registration number, using a fresh
 * ApiClient each time. register builds Basic credentials from the saved cellphone and the Android
 * id, adds device and app headers, and posts them to the access-token endpoint. sendRegId posts
 * the stored registration number and cellphone to an endpoint that needs a token. Both methods
 * attach their response and done listeners after the request is issued. A caller waiting on
 * register supplies its callback through setListener.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class RegistrationHelper extends android.support.v7.app.AppCompatActivity {
    /**
     * Holds the client of the latest register call, which each new call replaces.
     */
    public ApiClient apiClient;
    public String deviceId;
    OnRegisteredListener listener;

    public void register(final Context context) {
        final PreferenceStore preferenceStore = new PreferenceStore(context);
        DeviceId deviceId = new DeviceId();
        this.deviceId = deviceId.getAndroidId(context);
        // The credentials are "cellphone:deviceId"; a missing cellphone becomes the text "null"
        // through string concatenation.
        String credentials = new PreferenceStore(context).getCellphone() + ":" + this.deviceId;
        byte[] data = credentials.getBytes();


        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", new PreferenceStore(context).getCellphone());

        Map<String, String> headers = new HashMap<>();
        // NO_WRAP keeps the value on one line: a header value may not hold a line break.
        headers.put("Authorization", "Basic " + Base64.encodeToString(data, Base64.NO_WRAP));
        headers.put("Os-Name", AppInfo.getPlatformName(context));
        headers.put("Os-Version-Name", AppInfo.getOsVersion());
        headers.put("Os-Version-Code", AppInfo.getSdkVersion());
        headers.put("Device-Name", AppInfo.getDeviceModel());
        headers.put("Device-Id", this.deviceId);
        headers.put("Package-Name", AppInfo.getPackageName(context));
        headers.put("Download-source", AppInfo.getDirectLinkTag());
        headers.put("App-Version-Name", AppInfo.getVersionName(context));
        headers.put("App-Version-code", AppInfo.getVersionCode(context));

        apiClient = new ApiClient();
        // getAccessToken is one of the endpoints ApiClient sends without a token, so this request
        // goes straight out unless the base URL is still empty.
        apiClient.sendWithAuth(context, ServiceNames.getAccessToken, params, headers);


        // The listeners are set after the send. UpdateResponseHandler receives this helper, the
        // context and the preference store.
        apiClient.setResponseListener(new UpdateResponseHandler(this, context, preferenceStore));
        apiClient.setDoneListener(new VoidCallbackImpl(this));
    }

    public void setListener(OnRegisteredListener typedListener) {
        this.listener = typedListener;
    }

    public void sendRegId(final Context context) {
        final PreferenceStore preferenceStore = new PreferenceStore(context);
        Map<String, String> params = new HashMap<>();
        params.put("RegId", preferenceStore.getRegNum());
        params.put("Cellphone", preferenceStore.getCellphone());
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");

        ApiClient apiClient = new ApiClient();
        // storeRegId needs a token, so when none is stored, ApiClient registers first through a
        // new RegistrationHelper.
        apiClient.sendWithAuth(context, ServiceNames.storeRegId, params, headers);
        apiClient.setResponseListener(new LoginResponseHandler(this, preferenceStore));
        apiClient.setDoneListener(new NoOpDoneListener(this));
    }

    public interface OnRegisteredListener {
        void onRegistered();
    }
}
