/*
 * Acts on a dialog button according to the code given at construction. A non-zero code shows the
 * stored message as a toast and finishes the activity with result 101. Code 0 copies the reference
 * id and code onto the initiator and starts the payment from the PayDetails in result, with the
 * Exponent and Modulus parsed from its public key. It then stores "rooted" = "yes" in the
 * initiator's preferences. The static paymentStarted flag admits only the first start.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import app.card.model.PayResult;
import app.card.model.PayDetails;
import app.card.payment.PaymentManager;
import app.card.payment.listener.PaymentResultListener;
import com.telnono.lib.mpl.core.crypto.RsaUtil;

final class RootedMessageClickListener implements DialogInterface.OnClickListener {

    private String message;

    private PaymentInitiator initiator;

    private PayResult result;

    private int code;

    RootedMessageClickListener(PaymentInitiator initiator, PayResult result, int code, String message) {
        super();
        this.initiator = initiator;
        this.result = result;
        this.code = code;
        this.message = message;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Cast before the code check, so result must be non-null and hold PayDetails even when
        // only the toast is shown.
        PayDetails data = (PayDetails)(result.getData());


        if(code != 0){

            Toast.makeText(PaymentInitiator.context, message, Toast.LENGTH_SHORT).show();
            initiator.setResult(101);
            initiator.finish();
        }else{

            HashMap<String, String> key = RsaUtil.parsePublicKey(data.getPublicKey());
            boolean fE = true;

            if (!PaymentInitiator.paymentStarted) {
                // Set first, so a repeated click or another rooted listener cannot start a second
                // payment.
                PaymentInitiator.paymentStarted = fE;
                // Copied before startPayment, so both reference fields are already set when the
                // payment begins.
                initiator.referenceId = (((PayDetails)result.getData())).getReferenceId();
                initiator.referenceCode = (((PayDetails)result.getData())).getReferenceCode();

                initiator.startPayment(data.getToken(), data.getOrderId(), key.get("Exponent"), key.get("Modulus"), data.getAmount(), data.getMerchantName(), data.getFlagE(), data.getWaitList());

                PaymentManager.getInstance(PaymentInitiator.context).removeResultListener((PaymentResultListener) PaymentInitiator.context);

                SharedPreferences.Editor editor = initiator.getSharedPreferences(initiator.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("rooted", "yes");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();


            }
        }

    }

}
