/*
 * Volley error callback for one request: it logs the error message through VolleyLog, calls the
 * client's done listener, and then closes the progress dialog unless the request tag equals the
 * installer-information service name, in which case the dialog is left as it is.
 */
package com.meldanex.waterproprietaryapp.App;

import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;

class ApiErrorListener implements com.android.volley.Response.ErrorListener {

    final ApiClient api;
    final ProgressHudDialog progressDialog;
    final String tag;

    ApiErrorListener(ApiClient apiclient, String s,ProgressHudDialog progressDialog)
    {
        api = apiclient;
        tag = s;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyerror)
    {
        com.android.volley.VolleyLog.d("...", (new StringBuilder()).append("Error: ").append(volleyerror.getMessage()).toString());
        api.doneListener.onDone();
        if(!tag.equals(ServiceNames.storeInstallerInformation))
            progressDialog.dismiss();
    }
}
