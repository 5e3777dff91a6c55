/*
 * Confirm handler of the status-1 error dialog that wipes the stored preferences and then opens
 * SignUpActivity from the handler's context.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Intent;

import com.meldanex.waterproprietaryapp.SignUpActivity;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;

class SignUpListener implements ConfirmDialog.ConfirmCallback2 {

    final UpdateResponseHandler owner;
    SignUpListener(UpdateResponseHandler owner) {this.owner = owner;}

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        PreferenceStore sessionManager = new PreferenceStore(owner.context);
        // Runs before the launch, so the stored values are already cleared when sign-up starts.
        sessionManager.clearAll();
        Intent i = new Intent(owner.context, SignUpActivity.class);
        owner.context.startActivity(i);
    }
}
