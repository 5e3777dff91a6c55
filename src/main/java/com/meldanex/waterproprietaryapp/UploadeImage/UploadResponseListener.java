/*
 * Volley success callback for the upload. It parses the body as JSON, shows the server's Message
 * and stores Data.pic as picUrl when Status is 0. It then returns Type and PicUrl to the caller
 * before closing the screen.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import android.content.Intent;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResponseListener implements Response.Listener<NetworkResponse> {
    final UploadImageMine activity;
    final ProgressHudDialog progressDialog;

    UploadResponseListener(UploadImageMine activity, ProgressHudDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        progressDialog.dismiss();
        // Decoded with the platform default charset.
        String json = new String(response.data);

        try {
            JSONObject responseObject = new JSONObject(json);
            String message = responseObject.getString("Message");
            int status = responseObject.getInt("Status");

            new TastyToast(activity).showToast(message);

            // Any Status other than 0 skips Data, so PicUrl carries whatever picUrl already held,
            // null if never set.
            if (status == 0) {
                JSONObject jData = responseObject.getJSONObject("Data");
                activity.picUrl = jData.getString("pic");

                progressDialog.dismiss();
            }

            Intent intent = new Intent();
            intent.putExtra("Type", activity.type);
            intent.putExtra("PicUrl", activity.picUrl);
            // The caller receives result code 0 with the Type and PicUrl extras.
            activity.setResult(0, intent);


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(UploadImageMine.TAG, "JSON Error: " + e);
        }

        // Runs whether or not parsing succeeded, so a malformed body closes the screen before
        // setResult is reached.
        activity.onBackPressed();
    }
}
