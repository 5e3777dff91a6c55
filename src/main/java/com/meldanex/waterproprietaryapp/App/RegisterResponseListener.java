/*
 * Handles the server's reply to a registration request: it hides the progress dialog and then
 * parses the reply as JSON. When "error" is true, the server's error_msg appears in a list dialog
 * closed by CancelDialogListener. Otherwise the "url" and "pic_url" fields go into AppInfo.baseUrl
 * and AppInfo.sessionId, and the ApiClient's errorListener.onError is called to carry on. Any JSON
 * failure shows a generic error dialog instead.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;

import com.meldanex.abfa.mazandaran.R;

import com.meldanex.waterproprietaryapp.DialogUtils;
import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseListener implements com.android.volley.Response.Listener<String> {
    final Context context;
    final ProgressHudDialog progressDialog;
    final ApiClient presenter;

    RegisterResponseListener(ApiClient apiRequest, ProgressHudDialog progressHud, Context context) {
        this.presenter = apiRequest;
        this.progressDialog = progressHud;
        this.context = context;
    }

    @Override
    public void onResponse(String str) {
        this.progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing "error" field throws here and is reported through the error dialog below.
            if (jSONObject.getBoolean("error")) {
                DialogUtils.showListDialog(this.context, this.context.getResources().getString(R.string.fa_Error), jSONObject.getString("error_msg"), this.context.getResources().getString(R.string.fa_Close), new CancelDialogListener(this));
                return;
            }
            // baseUrl is written before "pic_url" is read; if that read throws, baseUrl
            // stays updated but onError is skipped.
            AppInfo.baseUrl = jSONObject.getString("url");
            AppInfo.sessionId = jSONObject.getString("pic_url");
            // Reached only after both AppInfo fields are set, so the callee can rely on them.
            this.presenter.errorListener.onError();
        } catch (JSONException e) {
            e.printStackTrace();
            // fa_Error serves as both title and message, since a parse failure brings no server
            // text to show.
            DialogUtils.showListDialog(this.context, this.context.getResources().getString(R.string.fa_Error), this.context.getResources().getString(R.string.fa_Error), this.context.getResources().getString(R.string.fa_Close), new CancelDialogListener(this));
        }
    }
}
