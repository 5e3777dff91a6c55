/*
 * Handles the reply to MyRequestAdapter's trace request. Status -1 or 1 shows the server message
 * in a dialog with a close button. Status 0 reads five fields from the value object of the data
 * and opens showTrackPopup with them.
 */
package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.DialogUtils;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

    class ShowTrackResultHandler implements ApiClient.ResponseListener {

        final MyRequestAdapter owner;

        ShowTrackResultHandler(MyRequestAdapter caller) {
            this.owner = caller;
        }

        @Override
        public void onResponse(ApiResponse res) {

            // Statuses other than -1, 0 and 1 match no case and have no effect.
            switch (res.status) {
                case -1:
                case 1: {
                    DialogUtils.showMessageDialog(owner.context,
                            "", res.message, owner.context.getResources().getString(R.string.fa_Close));
                    break;
                }
                case 0: {
                    try {
                        String firstName, lastName, pic, requestedAt, serviceType;

                        // getJSONObject and each getString throw JSONException when a key is
                        // missing, so one absent field means no popup at all; the exception is
                        // only printed.
                        JSONObject detail = res.data.getJSONObject("value");

                        firstName = detail.getString("first_name");
                        lastName = detail.getString("last_name");
                        pic = detail.getString("pic");
                        requestedAt = detail.getString("requested_at");
                        serviceType = detail.getString("service_type");

                        owner.showTrackPopup(firstName, lastName, pic, requestedAt, serviceType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
