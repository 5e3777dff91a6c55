/*
 * Volley error callback for the image upload. It dismisses the progress dialog it shares with
 * UploadResponseListener, logs the error and leaves the screen through onBackPressed without
 * setting a result.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;

class UploadErrorListener implements Response.ErrorListener {
    final UploadImageMine activity;
    final ProgressHudDialog progressDialog;

    UploadErrorListener(UploadImageMine activity, ProgressHudDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        progressDialog.dismiss();
        Log.d(UploadImageMine.TAG, "Volley Error: " + volleyError);

        activity.onBackPressed();
    }
}
