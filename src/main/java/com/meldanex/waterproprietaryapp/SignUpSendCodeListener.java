/*
 * Handles the reply to the activation-code request. Status 0 moves the sign-up screen to its code
 * step: the code field, confirm button and wrong-number layout expand, the phone, send and name
 * parts collapse, and the indicator goes to page 1. Status -1 and 1 hide the keyboard and toast
 * r.message.
 */
package com.meldanex.waterproprietaryapp;

import android.widget.EditText;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class SignUpSendCodeListener implements ApiClient.ResponseListener {
    final SignUpActivity a;

    SignUpSendCodeListener(SignUpActivity outer) {
        this.a = outer;
    }

    @Override
    public void onResponse(ApiResponse r) {
        switch (r.status) {
            case 0:
                a.codeLayout.expand();
                a.confirmCodeLayout.expand();
                a.telephoneLayout.collapse();
                a.sendCodeLayout.collapse();
                a.nameLayout.collapse();
                a.confirmNameLayout.collapse();
                a.wrongNumberLayout.expand();
                a.pageIndicator.setSelection(1);
                // The message is rebuilt from the phone field at reply time, so it shows whatever
                // the field holds then.
                a.enteredPhoneText.setText(" کد فعال سازی به شماره " + ((EditText) a.findViewById(R.id.edittextTelephone)).getText().toString() +"ارسال شد");
                break;
            case -1:
                a.hideKeyboard(a);
                new TastyToast(a).show(r.message);
                break;
            case 1:
                a.hideKeyboard(a);
                new TastyToast(a).show(r.message);
                break;
        }
    }
}
