package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.MessageBoxActivity;

import k.a.a.a_2;

class MessageBoxClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MessageBoxClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // Takes no extras and opens the message box.
        Intent localIntent = new Intent(activity, MessageBoxActivity.class);
        activity.startActivity(localIntent);
        // a_2.a runs only after the activity has been started.
        a_2.a(activity);
    }
}
