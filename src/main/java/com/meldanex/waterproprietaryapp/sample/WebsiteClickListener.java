/*
 * Opens an external web page with an ACTION_VIEW intent; the system picks the app that handles the
 * https address, and no transition animation is played.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
    final HomeActivity activity;

    WebsiteClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // If no installed app can handle the link, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        activity.startActivity(new Intent(
                Intent.ACTION_VIEW, Uri
                .parse("https://www.developer.example")));
    }
}
