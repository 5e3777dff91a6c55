/*
 * Handles the reply to the activation-code check in SignUpActivity. Status 1 marks the user logged
 * in, stores the profile from r.data's "user" object and replaces the task with HomeActivity.
 * Status 0 hides the phone and code steps and shows the name step at indicator page 2. Status -1
 * hides the keyboard and toasts r.message.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Intent;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONException;
import org.json.JSONObject;

class SignUpConfirmCodeListener implements ApiClient.ResponseListener {

    final SignUpActivity activity;
    final PreferenceStore session;

    SignUpConfirmCodeListener(SignUpActivity outer, PreferenceStore x) {
        this.activity = outer;
        session = x;
    }

    @Override
    public void onResponse(ApiResponse r) {
        switch (r.status) {
            case 1:
                // The login flag goes through a new local store that shadows the session field,
                // and it is saved before parsing, so a reply missing any user key keeps the flag
                // but stays on this screen.
                PreferenceStore session = new PreferenceStore(activity);
                session.saveLogin("KeyIsLoggedIn");
                try {
                    JSONObject user = r.data.getJSONObject("user");
                    // All seven keys are required, since getString throws on any absent one and
                    // navigation is then skipped.
                    this.session.saveUserSession(
                            user.getString("name"),
                            user.getString("cellphone"),
                            user.getString("pic"),
                            user.getString("national_code"),
                            user.getString("tel_number"),
                            user.getString("address"),
                            user.getString("email")
                    );
                    this.session.saveSignupName(user.getString("name"));

                    Intent home = new Intent(activity.getApplicationContext(), HomeActivity.class);
                    activity.startActivity(home);
                    animation.activity.transition.ActivityTransition.animate(activity);

                    // finishAffinity closes this activity and those below it in the task, so Back
                    // from HomeActivity does not return to sign-up.
                    activity.finishAffinity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                activity.codeLayout.collapse();
                activity.confirmCodeLayout.collapse();
                activity.telephoneLayout.collapse();
                activity.sendCodeLayout.collapse();
                activity.wrongNumberLayout.collapse();
                activity.nameLayout.expand();
                activity.confirmNameLayout.expand();
                activity.pageIndicator.setSelection(2);

                break;
            case -1:
                activity.hideKeyboard(activity);
                new TastyToast(activity).show(r.message);
                break;
        }
    }
}
