/*
 * Handles the upload response. It dismisses the HUD, parses the body as JSON with Message and
 * Status, and shows the message as a toast. When Status is 0 it stores Data.pic as the activity's
 * picUrl, then sets Type and PicUrl as the activity result and closes the activity.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.content.Intent;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

final class JsonResponseListener implements Response.Listener<NetworkResponse> {

    final MainActivity activity;
    final ProgressHudDialog progressDialog;

    JsonResponseListener(MainActivity activity, ProgressHudDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        progressDialog.dismiss();

        // Decodes the bytes with the platform default charset.
        String resultResponse = new String(response.data);
        try {
            JSONObject result = new JSONObject(resultResponse);
            String message = result.getString("Message");
            int status = result.getInt("Status");


            new TastyToast(activity).show(message);

                    // Any other status leaves picUrl at its earlier value, which is null unless a
                    // previous response set it.
                    if (status == 0) {
                        JSONObject data=result.getJSONObject("Data");
                        activity.picUrl=data.getString("pic");
                        progressDialog.dismiss();



                    }

            Intent returnIntent = new Intent();
            returnIntent.putExtra("Type",activity.type);
            returnIntent.putExtra("PicUrl",activity.picUrl);
            // Result code 0 is the value of RESULT_CANCELED, so callers must read the extras
            // rather than the result code.
            activity.setResult(0, returnIntent);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(MainActivity.TAG, "JSON Error: " + e);
        }
        // Runs after both success and a JSON error. A parse error skips setResult, so no result
        // intent is set.
        activity.onBackPressed();

    }
}
