/*
 * Handles a failed upload: it hides the progress HUD, logs the Volley error and closes the
 * activity through back-press handling. On this path the caller gets no Type or PicUrl result.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;

final class ErrorResponseListener implements Response.ErrorListener {

    final MainActivity activity;
    final ProgressHudDialog progressDialog;

    ErrorResponseListener(MainActivity activity, ProgressHudDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();

        Log.d(MainActivity.TAG, "Volley Error: " + error);
        activity.onBackPressed();

    }
}
