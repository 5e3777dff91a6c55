package com.telnono.lib.mpl.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import sdk.pay.card.core.model.response.PayResult;
import sdk.pay.card.core.model.response.SessionPaymentData;
import app.card.payment.SessionManager;
import sdk.pay.card.core.service.listener.ResultHandler;
import sdk.pay.card.core.service.util.KeyUtils;

final class RootedErrorClickListener implements DialogInterface.OnClickListener {

    private PaymentInitiator initiator;

    private PayResult result;

    private int code;

    RootedErrorClickListener(PaymentInitiator initiator, PayResult result, int code) {
        super();
        this.initiator = initiator;
        this.result = result;
        this.code = code;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        SessionPaymentData data = (SessionPaymentData)(result.getData());


        if(code != 0){

            Toast.makeText(PaymentInitiator.context, "خطایی رخ داده", Toast.LENGTH_SHORT).show();
            initiator.setResult(101);
            initiator.finish();
        }else{

            HashMap<String, String> key = KeyUtils.parseKey(data.getPublicKey());
            boolean fE = true;

            if (!PaymentInitiator.paymentStarted) {
                PaymentInitiator.paymentStarted = fE;

                initiator.startPayment(data.getToken(), data.getOrderId(), key.get("Exponent"), key.get("Modulus"), data.getAmount(), data.getMerchantName(), data.getFlagE(), data.getWaitList());

                SessionManager.getInstance(PaymentInitiator.context).removeHandler((ResultHandler) PaymentInitiator.context);

                SharedPreferences.Editor editor = initiator.getSharedPreferences(initiator.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("rooted", "yes");
                editor.apply();


            }
        }

    }

}
