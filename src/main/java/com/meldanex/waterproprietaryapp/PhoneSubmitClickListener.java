/*
 * Handles the send-code tap on sign-up: registers the device when the installer flag is unset,
 * checks the typed phone number, and requests a code only for a non-empty number that passes
 * InputValidator.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.EditText;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.InputValidator;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class PhoneSubmitClickListener implements View.OnClickListener{
    final SignUpActivity activity ;
    PhoneSubmitClickListener(SignUpActivity signUpActivity) {
        activity = signUpActivity;
    }

    @Override
    public void onClick(View view) {
        // Device registration happens before the number is even read, so it also runs on taps that
        // later fail the number checks.
        if(activity.session.getInstallerFlag()==false)
            activity.registerDevice(activity);
        activity.cellphone = ((EditText) activity.findViewById(R.id.edittextTelephone)).getText().toString();

        if (activity.cellphone.equals("")) {
            SignUpActivity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_EnterNumber));
        } else if (!InputValidator.isMobileNumber(activity.cellphone)) {
            SignUpActivity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_WrongNumber));
        } else {
            SignUpActivity.hideKeyboard(activity);
            activity.requestCode();
        }
        // The connectivity check runs after every branch, so the connection dialog can appear even
        // when requestCode was already called or a number error was shown.
        if (!activity.isNetworkAvailable(activity))
            DialogUtils.showMessageDialog(activity,activity.getResources().getString(R.string.fa_errorinconnection),activity.getResources().getString(R.string.fa_CheckConnection), activity.getResources().getString(R.string.fa_Close));

    }
}
