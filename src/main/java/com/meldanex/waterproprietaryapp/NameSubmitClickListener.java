/*
 * Reads the name field into the sign-up activity and either warns about an empty entry or submits
 * the sign-up.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.EditText;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class NameSubmitClickListener implements View.OnClickListener {
    final SignUpActivity activity ;
    NameSubmitClickListener(SignUpActivity signUpActivity) {
        activity = signUpActivity;
    }

    @Override
    public void onClick(View v) {
        activity.userName = ((EditText) activity.findViewById(R.id.edittextName)).getText().toString();
        // Only a zero-length name is rejected; a name of spaces alone passes and reaches
        // submitSignUp.
        if (activity.userName.length() == 0) {
            SignUpActivity.hideKeyboard(activity);
            new TastyToast(activity).show(activity.getResources().getString(R.string.fa_EnterName));
        } else activity.submitSignUp();
    }
}
