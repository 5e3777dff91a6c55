/*
 * Volley success callback that closes the progress dialog unless the tag is the
 * installer-information service. It then parses the reply string as JSON into an ApiResponse and
 * hands that to the client's response listener. Any JSON failure skips the response listener and
 * calls the done listener instead.
 */
package com.meldanex.waterproprietaryapp.App;

import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ApiSuccessListener implements com.android.volley.Response.Listener<String> {

    final ApiClient api;
    final String tag;
    final ProgressHudDialog progressDialog;

    ApiSuccessListener(ApiClient apiclient, String s,ProgressHudDialog progressDialog)
    {
        api = apiclient;
        tag = s;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response)
    {
        if(!tag.equals(ServiceNames.storeInstallerInformation))
            progressDialog.dismiss();
        try {
            JSONObject jsonobject = new JSONObject(response);
            ApiResponse apiresponse = new ApiResponse();

            // Maps server codes -1, 1 and 0 to the client's own status constants; any other code
            // leaves status at its int default of 0.
            switch(jsonobject.getInt("Status")) {
                case -1:
                    apiresponse.status = api.statusUnknown;
                    break;
                case 1:
                    apiresponse.status = api.statusReady;
                    break;
                case 0:
                    apiresponse.status = api.statusIdle;
                    break;
            }

            // If Message is missing, a JSONException is thrown and the reply is handled as a
            // failed request.
            apiresponse.message = jsonobject.getString("Message");
            // Data is optional: when the key is absent, hasData stays false and data stays null.
            if(jsonobject.has("Data")) {
                apiresponse.hasData = true;
                apiresponse.data = jsonobject.getJSONObject("Data");
            }
            api.responseListener.onResponse(apiresponse);
        } catch (JSONException e) {
            e.printStackTrace();
            api.doneListener.onDone();
        }
    }
}
