/*
 * Finishes the activity when the update dialog's dismiss callback fires, casting the
 * UpdateResponseHandler's context to Activity, so that context must be an Activity or a
 * ClassCastException is thrown.
 */
package com.meldanex.waterproprietaryapp.App;

import android.app.Activity;

import com.meldanex.waterproprietaryapp.dialog.AlertDialog2;

class CloseAppListener implements AlertDialog2.DismissCallback {
    final UpdateResponseHandler parent;

    CloseAppListener(UpdateResponseHandler updateResponseHandler) {
        this.parent = updateResponseHandler;
    }

    @Override // com.meldanex.waterproprietaryapp.dialog.AlertDialog2.DismissCallback
    public void onClick(AlertDialog2 alertDialog2) {
        ((Activity) parent.context).finish();
    }
}
