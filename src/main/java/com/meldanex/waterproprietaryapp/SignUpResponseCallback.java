/*
 * Handles the sign-up reply. On status 0 it marks the user logged in and saves the returned
 * cellphone and name in the session store. It then opens the home screen with a transition and
 * finishes this activity and those below it in the task, so back cannot return to sign-up. On
 * status -1 it hides the keyboard and toasts the server message. Other statuses do nothing.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Intent;

import animation.activity.transition.ActivityTransition;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.UserProfile;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONException;
import org.json.JSONObject;

class SignUpResponseCallback implements ApiClient.ResponseListener {
    final SignUpActivity activity;
    final PreferenceStore session;

    SignUpResponseCallback(SignUpActivity signUpActivity, PreferenceStore preferenceStore) {
        this.activity = signUpActivity;
        this.session = preferenceStore;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case 0:
                (new PreferenceStore(this.activity)).saveLogin("KeyIsLoggedIn");
                try {
                    JSONObject user = apiResponse.data.getJSONObject("user");
                    new UserProfile(user.getString("cellphone"), user.getString("name"), "", "", "", "", "");
                    // Only the cellphone slot of the session is filled; the other six values are
                    // stored as empty strings.
                    this.session.saveUserSession("", user.getString("cellphone"), "", "", "", "", "");
                    this.session.saveSignupName(user.getString("name"));
                    Intent intent = new Intent(this.activity, HomeActivity.class);
                    this.activity.startActivity(intent);
                    ActivityTransition.animate(this.activity);
                    this.activity.finishAffinity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case -1:
                SignUpActivity.hideKeyboard(this.activity);
                new TastyToast(this.activity).show(apiResponse.message);
                return;
            default:
                return;
        }
    }
}
