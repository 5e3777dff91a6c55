/*
 * Opens the url given at construction with an ACTION_VIEW intent, using the
 * UpdateResponseHandler's context, when the update dialog's first button is pressed; it tries no
 * store link first.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Intent;
import android.net.Uri;

import com.meldanex.waterproprietaryapp.dialog.AlertDialog2;

class ShowUrlListener implements AlertDialog2.FirstButtonListener {
    final String url;
    final UpdateResponseHandler parent;

    ShowUrlListener(UpdateResponseHandler updateResponseHandler, String str) {
        this.parent = updateResponseHandler;
        this.url = str;
    }

    @Override // com.meldanex.waterproprietaryapp.dialog.AlertDialog2.FirstButtonListener
    public void onClick(AlertDialog2 alertDialog2) {
        this.parent.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}
