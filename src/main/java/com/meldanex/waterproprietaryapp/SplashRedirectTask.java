/*
 * Runs the start-up redirect. A user without a login flag goes to sign-up and a logged-in user
 * goes to the home screen.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Intent;

import com.meldanex.waterproprietaryapp.sample.HomeActivity;

class SplashRedirectTask implements Runnable {
    final SplashActivity activity;

    SplashRedirectTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent;
        // Each branch finishes the splash activity after starting the next screen, so pressing
        // back does not return to it.
        if (!this.activity.session.isLoggedIn()) {
            intent = new Intent(this.activity, SignUpActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        if (this.activity.session.isLoggedIn()) {
            intent = new Intent(this.activity, HomeActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
