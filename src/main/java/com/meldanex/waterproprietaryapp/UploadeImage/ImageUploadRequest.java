/*
 * Builds the multipart body for the image upload. It adds an Authorization header from the static
 * SessionStore token, the form fields Cellphone and Type, and one JPEG part taken from the
 * activity's imageView. Volley reads headers, params and byte data when it sends the request, not
 * when the request is built. The imageView must therefore already hold the final bitmap when the
 * request leaves the queue.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import android.util.Log;

import com.android.volley.Response;

import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.UploadImageWithCrop.BitmapUtils;

import java.util.HashMap;
import java.util.Map;

class ImageUploadRequest extends MultipartRequest {
    final UploadImageMine activity;
    final PreferenceStore userSession;

    ImageUploadRequest(UploadImageMine context, int method, String url,
                       Response.Listener responseListener,
                       Response.ErrorListener errorResponseListener,
                       PreferenceStore sessionStore) {
        super(method, url, responseListener, errorResponseListener);
        activity = context;
        userSession = sessionStore;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token type and access token are read at send time, so a token obtained through
        // registration just before the upload is the one used.
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The phone number comes from stored preferences, and Type is the value the activity read
        // from its launching intent.
        params.put("Cellphone", userSession.getCellphone());
        params.put("Type", activity.type);

        return params;
    }

    @Override
    protected Map<String, MultipartRequest.DataPart> getByteData() {
        Map<String, DataPart> params = new HashMap<>();

        if (activity.imageView == null) {
            Log.i(UploadImageMine.TAG, "avatar null");
        }
        // Sent under the field "Picture", labelled JPEG. The payload is whatever BitmapUtils
        // produces from the drawable at send time.
        params.put("Picture", new DataPart("img_1.jpg", BitmapUtils.drawableToJpegBytes(activity.getApplicationContext(), activity.imageView.getDrawable()), "image/jpeg"));
        return params;
    }
}
