package com.telnono.lib.mpl.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import sdk.pay.card.core.model.response.PayResult;
import sdk.pay.card.core.model.response.RequestPaymentData;
import app.card.payment.RequestManager;
import sdk.pay.card.core.service.listener.ResultHandler;
import sdk.pay.card.core.service.util.KeyUtils;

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

        RequestPaymentData data = (RequestPaymentData)(result.getData());


        if(code != 0){

            Toast.makeText(PaymentInitiator.context, message, Toast.LENGTH_SHORT).show();
            initiator.setResult(101);
            initiator.finish();
        }else{

            HashMap<String, String> key = KeyUtils.parseKey(data.getPublicKey());
            boolean fE = true;

            if (!PaymentInitiator.paymentStarted) {
                PaymentInitiator.paymentStarted = fE;
                initiator.referenceId = (((RequestPaymentData)result.getData())).getReferenceId();
                initiator.referenceCode = (((RequestPaymentData)result.getData())).getReferenceCode();

                initiator.startPayment(data.getToken(), data.getOrderId(), key.get("Exponent"), key.get("Modulus"), data.getAmount(), data.getMerchantName(), data.getFlagE(), data.getWaitList());

                RequestManager.getInstance(PaymentInitiator.context).removeCallback((ResultHandler) PaymentInitiator.context);

                SharedPreferences.Editor editor = initiator.getSharedPreferences(initiator.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("rooted", "yes");
                editor.apply();


            }
        }

    }

}
