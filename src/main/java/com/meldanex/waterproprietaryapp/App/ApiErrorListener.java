package com.meldanex.waterproprietaryapp.App;

import com.meldanex.waterproprietaryapp.kprogresshud.t;

class ApiErrorListener implements c.b.a.t.a_2 {

    final ApiClient api;
    final t progressDialog;
    final String tag;

    ApiErrorListener(ApiClient apiclient, String s,t progressDialog)
    {
        api = apiclient;
        tag = s;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.a.y volleyerror)
    {
        c.b.a.z.b("...", (new StringBuilder()).append("Error: ").append(volleyerror.getMessage()).toString());
        // The done listener is notified before the dialog is dismissed. As on success,
        // storeInstallerInformation skips the dismissal.
        api.doneListener.onDone();
        if(!tag.equals(ServiceNames.storeInstallerInformation))
            progressDialog.a();
    }
}
