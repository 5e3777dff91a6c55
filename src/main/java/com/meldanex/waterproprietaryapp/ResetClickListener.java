/*
 * Returns the sign-up screen to its first step: both input fields are cleared, the code,
 * wrong-number and name sections collapse, the phone entry and send-code sections expand, and the
 * page indicator goes back to position 0.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;
import android.widget.EditText;

import com.meldanex.abfa.mazandaran.R;

class ResetClickListener implements View.OnClickListener {
    final SignUpActivity activity ;
    ResetClickListener(SignUpActivity signUpActivity) {
        activity = signUpActivity ;
    }

    @Override
    public void onClick(View v) {
        ((EditText) activity.findViewById(R.id.edittextTelephone)).setText("");
        ((EditText) activity.findViewById(R.id.edittextCode)).setText("");
        activity.codeLayout.collapse();
        activity.wrongNumberLayout.collapse();
        activity.confirmCodeLayout.collapse();
        activity.nameLayout.collapse();
        activity.confirmNameLayout.collapse();
        activity.telephoneLayout.expand();
        activity.sendCodeLayout.expand();
        activity.pageIndicator.setSelection(0);
    }
}
