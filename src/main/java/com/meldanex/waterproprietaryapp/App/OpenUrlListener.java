/*
 * First-button handler of the optional-update dialog that opens the server's update link in
 * whichever app handles ACTION_VIEW for it.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Intent;
import android.net.Uri;

import com.meldanex.waterproprietaryapp.dialog.AlertDialog2;

class OpenUrlListener implements AlertDialog2.FirstButtonListener {

    final UpdateResponseHandler owner;
    final String url;
    OpenUrlListener(UpdateResponseHandler owner, final String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(AlertDialog2 confirmDialog) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // Launched from the handler's context, which must be able to start activities.
        owner.context.startActivity(i);
    }
}
