/*
 * Dialog callback that only dismisses the AlertDialog2 passed to onClick; UpdateResponseHandler
 * attaches it to the non-forced update dialog.
 */
package com.meldanex.waterproprietaryapp.App;

import com.meldanex.waterproprietaryapp.dialog.AlertDialog2;

class DismissAction implements AlertDialog2.DismissCallback {

    final UpdateResponseHandler owner;
    DismissAction(UpdateResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog2 confirmDialog) {
        confirmDialog.dismiss();
    }
}
