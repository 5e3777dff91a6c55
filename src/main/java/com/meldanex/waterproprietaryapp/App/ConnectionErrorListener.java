/*
 * Handles a failed network request by hiding the progress dialog and then showing a two-button
 * connection-error dialog. The close button finishes the activity through ExitDialogListener, and
 * the retry button resends through RetryDialogListener, which reads this listener's context and
 * presenter fields.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;

import com.meldanex.abfa.mazandaran.R;

import com.meldanex.waterproprietaryapp.DialogUtils;
import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;

class ConnectionErrorListener implements com.android.volley.Response.ErrorListener {
    final Context context;
    final ProgressHudDialog progressDialog;
    final ApiClient presenter;

    ConnectionErrorListener(ApiClient apiRequest, ProgressHudDialog progressHud, Context context) {
        this.presenter = apiRequest;
        this.progressDialog = progressHud;
        this.context = context;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        // Dismissed before the dialog opens so the spinner is gone whichever button is chosen; the
        // VolleyError itself is never shown or logged.
        this.progressDialog.dismiss();
        DialogUtils.showTwoButtonDialog(this.context, "", this.context.getResources().getString(R.string.fa_errorinconnection), this.context.getResources().getString(R.string.fa_Close), this.context.getResources().getString(R.string.fa_TryAgain), new ExitDialogListener(this), new RetryDialogListener(this));
    }
}
