/*
 * Code-submit handler on the sign-up screen. It reads the code field into the activity's
 * verificationCode, rejects empty codes and codes of one to three characters with a toast, and
 * otherwise calls confirmCode. A network check runs after every branch and shows a
 * connection-error dialog when the device is offline.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.EditText;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class SignUpCodeListener implements View.OnClickListener {
    final SignUpActivity activity;
    SignUpCodeListener(SignUpActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.verificationCode = ((EditText) activity.findViewById(R.id.edittextCode)).getText().toString();
        if (activity.verificationCode.equals(""))
        {
            activity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_EnterCode));
        }
        else if (activity.verificationCode.length() == 1 || activity.verificationCode.length() == 2 || activity.verificationCode.length() == 3)
        {
            activity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_CodeUnder4Digit));
        }
        else
        {
            activity.hideKeyboard(activity);
            activity.confirmCode();
        }

        // This check follows submission, so for a valid code confirmCode has already been called
        // by the time the offline dialog appears.
        if (!activity.isNetworkAvailable(activity))
            DialogUtils.showMessageDialog(activity,
                    activity.getResources().getString(R.string.fa_errorinconnection),
                    activity.getResources().getString(R.string.fa_CheckConnection),
                    activity.getResources().getString(R.string.fa_Close));
    }
}
