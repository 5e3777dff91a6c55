/*
 * Builds the multipart POST for the picture upload: an Authorization header from SessionStore,
 * Cellphone and Type form fields, and a Picture file part encoded from the activity's preview
 * image. Volley calls these methods when it sends the request, so the values are read at send time
 * rather than at construction.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.util.Log;

import com.android.volley.Response;

import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.UploadeImage.MultipartRequest;

import java.util.HashMap;
import java.util.Map;

final class UploadRequest extends MultipartRequest {

    final MainActivity activity;
    final PreferenceStore session;

    UploadRequest(MainActivity activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, PreferenceStore session) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.session=session;
    }


    /**
     * Read from SessionStore each time Volley asks, so the token current at send time is used.
     */
    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> params = new HashMap<>();
        params.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        return params;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // Cellphone comes from the PreferenceStore passed in, and Type from the activity's Type
        // extra.
        params.put("Cellphone", session.getCellphone());
        params.put("Type", activity.type);

        return params;
    }

    @Override
    protected Map<String, MultipartRequest.DataPart> getByteData() {

        Map<String, MultipartRequest.DataPart> params = new HashMap<>();
        if(activity.previewImage==null){
            Log.i(MainActivity.TAG,"avatar null");
        }
        // The part is the preview drawable re-encoded as JPEG at quality 80 and named img_1.jpg.
        // The null check above only logs and does not stop this line.
        params.put("Picture", new MultipartRequest.DataPart("img_1.jpg", BitmapUtils.drawableToJpegBytes(activity.getApplicationContext(), activity.previewImage.getDrawable()), "image/jpg"));

        return params;
    }
}
