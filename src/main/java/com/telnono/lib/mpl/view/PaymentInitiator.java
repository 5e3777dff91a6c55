package com.telnono.lib.mpl.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.card.model.CardListQuery;
import app.card.model.PayDetails;
import app.card.model.PayResult;
import app.card.payment.PaymentManager;
import app.card.payment.listener.PaymentErrorListener;
import app.card.payment.listener.PaymentResultListener;
import app.card.payment.sdk.StringResources;
import app.card.payment.sdk.StyleResources;
import app.card.payment.sdk.client.util.CaptchaOptions;
import com.telnono.lib.mpl.core.crypto.RsaUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Pays with the token the host app got (extras "Type" and "Token"): opens the payment session,
 * shows the card entry, and returns how it ended. Result 1 is a paid bill and 3 a declined one,
 * both with "enData" (the encrypted receipt), "message" and "status"; 2 is an error and 4 the
 * payer's cancel, both with "errorType" (201 cancelled, 2 timeout, 1000 no connection, 1001/1002
 * server, 2334 rooted device refused); 101 is a session the server refused.
 */
public class PaymentInitiator extends Activity implements PaymentResultListener, PaymentErrorListener {

    /**
     * These statics hold the values of the latest instance. Each onCreate overwrites them.
     */
    public static Context context;
    public static boolean paymentStarted;
    public static Integer orderId;
    static String type;
    private static ProgressDialog progressDialog;
    private static CardEntryFragment cardEntry;
    String prefsName = "pec.root.satate";
    String referenceId;
    String referenceCode;
    PayDetails sessionDetails;
    private String token;

    static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    static void dismissCardEntry() {
        if (cardEntry != null) {
            cardEntry.dismiss();
        }
    }

    /**
     * Forgets the saved card the payer picked.
     */
    static void forgetPickedCard() {
        CardEntryFragment.cardSelected = false;
        CardEntryFragment.cardToken = null;
    }

    static void dismissDialogs(PaymentInitiator initiator) {
        dismissProgress();
        dismissCardEntry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        paymentStarted = false;
        orderId = 0;
        type = getIntent().getStringExtra("Type");
        token = getIntent().getStringExtra("Token");
        PaymentManager.init(this);
        PaymentManager paymentManager = PaymentManager.getInstance(this);
        paymentManager.addResultListener(this);
        paymentManager.addErrorListener(this);
        progressDialog = new ProgressDialog(this, StyleResources.AppCompatAlertDialogStyle);
        progressDialog.setMessage("در حال اتصال به درگاه ، لطفا منتظر بمانید ...");
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "بی خیال", new CancelExitClickListener(this));
        progressDialog.show();
        paymentManager.requestCardList(new CardListQuery(token));
    }

    /**
     * The session reply. On a rooted device that was not accepted before, the payer first chooses
     * to go on or to stop (error 2334).
     */
    @Override
    public final void onPaymentResult(PayResult result, String message, int status) {
        dismissProgress();
        sessionDetails = (PayDetails) result.getData();
        if (sessionDetails != null) {
            sessionDetails.setToken(token);
        }
        if (CaptchaOptions.isRooted() && !getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("rooted", "no").equals("yes")) {
            new AlertDialog.Builder(this, StyleResources.AppCompatAlertDialogStyle)
                    .setTitle("هشدار")
                    .setMessage(StringResources.rooted)
                    .setCancelable(false)
                    .setPositiveButton("انصراف", new ConfirmDeleteClickListener(this))
                    .setNegativeButton("ادامه", new RootedErrorClickListener(this, result, status)).show();
        } else if (status != 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            setResult(101);
            finish();
        } else {
            HashMap<String, String> key = RsaUtil.parsePublicKey(sessionDetails.getPublicKey());
            paymentStarted = true;
            startPayment(token, orderId, key.get("Exponent"), key.get("Modulus"), sessionDetails.getAmount(), sessionDetails.getMerchantName(), sessionDetails.getFlagE(), sessionDetails.getWaitList());
        }
    }

    @Override
    public final void onPaymentError(int errorCode) {
        onError(errorCode);
    }

    /**
     * Opens the card entry for the session.
     */
    public final void startPayment(String token, Integer orderId, String exponent, String modulus, String amount, String merchantName, boolean flagE, List<String> waitList) {
        cardEntry = new CardEntryFragment(this, token, exponent, modulus, amount, merchantName, flagE, waitList);
        cardEntry.show();
    }

    /**
     * The payer closed the receipt: 1 when paid, 3 when declined.
     */
    @Override
    public final void onMessage(String enData, String message, int status) {
        Intent intent = new Intent();
        intent.putExtra("enData", enData);
        intent.putExtra("message", message);
        intent.putExtra("status", status);
        setResult(status == 0 ? 1 : 3, intent);
        finishPayment();
    }

    @Override
    public final void onError(int errorCode) {
        Intent intent = new Intent();
        intent.putExtra("errorType", errorCode);
        intent.putExtra("OrderID", orderId);
        intent.putExtra("state", 2);
        setResult(2, intent);
        finishPayment();
    }

    private void finishPayment() {
        dismissDialogs(this);
        PaymentManager paymentManager = PaymentManager.getInstance(this);
        paymentManager.removeResultListener(this);
        paymentManager.removeErrorListener(this);
        paymentStarted = false;
        finish();
    }
}
