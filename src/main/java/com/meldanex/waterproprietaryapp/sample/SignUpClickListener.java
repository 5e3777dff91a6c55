/*
 * On click, calls clearAll on a PreferenceStore built for the home activity, then opens
 * SignUpActivity and runs ActivityTransition.animate. The clearing happens before the sign-up
 * screen is launched.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.SignUpActivity;
import animation.activity.transition.ActivityTransition;

class SignUpClickListener implements View.OnClickListener {
    final HomeActivity activity;

    SignUpClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        new PreferenceStore(this.activity).clearAll();
        Intent intent = new Intent(this.activity, SignUpActivity.class);
        this.activity.startActivity(intent);
        ActivityTransition.animate(this.activity);
    }
}
