/*
 * Runs a card-to-card transfer as an activity. onCreate resets the static fields and reads
 * destination card, amount, Token and OrderID from the launching intent. It then shows a blocking
 * progress dialog and asks PaymentClient to fetch card info for this device. handlePaymentResult
 * either finishes with result code 3 or stores the card data and opens a CardToCardDialog, and on
 * rooted devices a warning comes first. finishWithResult closes the activity with result 2 for
 * status 201 and 1 for any other status.
 */
package com.telnono.lib.mpl.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import app.card.payment.sdk.StringResources;
import app.card.payment.sdk.StyleResources;
import app.card.payment.PaymentClient;
import app.card.payment.sdk.client.callback.PaymentHandler;
import app.card.payment.sdk.client.callback.ResultListener;
import app.card.payment.sdk.client.util.CaptchaOptions;
import app.card.payment.sdk.client.util.CardStorage;
import com.telnono.lib.mpl.data.model.CardToCardData;
import app.card.payment.sdk.model.data.RequestInfo;
import io.fabric.sdk.android.Fabric;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class CardToCardInitiator extends Activity
        implements ResultListener, PaymentHandler {

    static Context appContext;
    public static String destinationCard = "";
    /**
     * -1 marks that no valid amount was passed; onCreate replaces it only with an intent value of
     * 10000 or more.
     */
    public static int amount = -1;
    private static CardToCardDialog paymentDialog;
    public ProgressDialog progressDialog;
    public static String token;
    public static Integer orderId;

    /**
     * Returns the first non-loopback address whose text has no colon, that is, the first IPv4 one.
     * IPv6 addresses are passed over, and if none is found or the enumeration throws, the result
     * is an empty string.
     */
    private static String getLocalIpAddress() {
        String ipAddress = null;
        try {
            List<NetworkInterface> interfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface item : interfaceList) {
                List<InetAddress> inetAddrList = Collections.list(item.getInetAddresses());
                for (InetAddress item2 : inetAddrList) {
                    if (!item2.isLoopbackAddress()) {
                        ipAddress = item2.getHostAddress();
                        boolean isIPv4 = ipAddress.indexOf(':') < 0;
                        if (isIPv4) {
                            return ipAddress;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }

        return "";
    }

    @Override
    public final void handlePaymentResult(CardToCardData cardToCardData, int errorCode) {

        progressDialog.dismiss();
        // A non-zero code ends the activity with result code 3, passing the code as errorType and
        // orderId as OrderID.
        if (errorCode != 0) {
            Intent mainIntent = new Intent();
            mainIntent.putExtra("errorType", errorCode);
            mainIntent.putExtra("OrderID", orderId);
            this.setResult(3, mainIntent);
            CardToCardInitiator.this.finish();
        }

        else {

            // Rooted devices continue only after the user accepted the warning once
            if(CaptchaOptions.isRooted()){


                // Mode 0 is private mode; a missing rooted key reads as no, so the warning is
                // shown.
                SharedPreferences pref = getSharedPreferences("pec.root.satate", 0); // 0 - for private mode
                if (pref.getString("rooted", "no").equals("yes")) {

                    CardStorage.store(cardToCardData.getCardData());
                    this.showPaymentDialog(token, orderId, cardToCardData);
                } else {
                    // Below Honeycomb there is no themed dialog: a toast is shown and the activity
                    // ends with result code 3. errorType is 0 here, since this branch only runs
                    // when errorCode is 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new AlertDialog.Builder(appContext, StyleResources.AppCompatAlertDialogStyle)
                                .setTitle("هشدار")
                                .setMessage(StringResources.rooted)
                                .setPositiveButton("انصراف", new AbortClickListener(this, errorCode))
                                .setNegativeButton("ادامه", new ContinueClickListener(this, cardToCardData)).show();
                    } else {
                        Toast.makeText(appContext, StringResources.root_string, Toast.LENGTH_SHORT).show();
                        Intent mainIntent = new Intent();
                        mainIntent.putExtra("errorType", errorCode);
                        mainIntent.putExtra("OrderID", orderId);
                        this.setResult(3, mainIntent);
                        CardToCardInitiator.this.finish();
                    }
                }

            } else {


                CardStorage.store(cardToCardData.getCardData());
                this.showPaymentDialog(token, orderId, cardToCardData);

            }



        }
    }


    /**
     * Opens a non-cancelable CardToCardDialog built on appContext, with this activity as both
     * owner and listener, and then resizes its window.
     */
    public final void showPaymentDialog(String token, int orderId, CardToCardData cardToCardData) {
        paymentDialog = new CardToCardDialog(appContext, this, cardToCardData, token, orderId, this);
        paymentDialog.show();
        paymentDialog.setCancelable(false);


        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = paymentDialog.getWindow();
        params.copyFrom(window.getAttributes());
        // The dialog takes nine tenths of the screen width
        Point size = new Point();

        Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        }

        // Integer math: a 1080 px wide display gives 1080*9/10 = 972 px; copyFrom above keeps the
        // other window attributes unchanged.
        int width = (size.x * 9) / 10;
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        window.setAttributes(params);


    }





    /**
     * s goes out as enData and s1 as message. Status 201 maps to result code 2 and any other
     * status to 1, which keeps both apart from the 3 used for errors.
     */
    @Override
    public final void finishWithResult(String s, String s1, int status) {

        Intent mainIntent = new Intent();
        mainIntent.putExtra("enData", s);
        mainIntent.putExtra("message", s1);
        mainIntent.putExtra("status", status);
        this.setResult(status == 201 ? 2 : 1, mainIntent);
        CardToCardInitiator.this.finish();
    }


    /**
     * Static fields are reset here because they outlive the activity. appContext must be set
     * before PaymentClient.initialize runs and before handlePaymentResult builds any dialog with
     * it. An amount that is absent or below 10000 stays -1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        appContext = this;
        this.destinationCard = "";
        amount = -1;
        PaymentClient.initialize(this.appContext);
        progressDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new ProgressDialog(this, StyleResources.AppCompatAlertDialogStyle)
                : (new ProgressDialog(this));


        Intent intent = getIntent();

        // Unpacking destination card number
        if (intent.getStringExtra("destinationCard") != null) {
            String destCard = intent.getStringExtra("destinationCard");
            // Only a 16-character string matching the numeric pattern is kept, e.g.
            // 1234567812345678; a 15-digit or dashed value leaves destinationCard empty.
            if (destCard.length() == 16 && destCard.matches("-?\\d+(\\.\\d+)?"))
                this.destinationCard = intent.getStringExtra("destinationCard");
        }

        // Unpacking amount of transaction
        if (intent.getIntExtra("amount", -1) >= 10000)
            this.amount = intent.getIntExtra("amount", -1);

        // Any exception while building the request or starting the fetch only shows a toast, and
        // the activity stays open.
        try {
            this.token = intent.getStringExtra("Token");
            this.orderId = intent.getIntExtra("OrderID", 0);


            // The request carries the token and device details: the Android id, "Android-" plus
            // the release, manufacturer and model joined without a space, and the local IPv4
            // address.
            RequestInfo requestInfo = new RequestInfo();
            requestInfo.setToken(this.token);
            requestInfo.setAndroidId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            requestInfo.setOsVersion("Android-" + Build.VERSION.RELEASE);
            requestInfo.setDevice(Build.MANUFACTURER + Build.MODEL);
            requestInfo.setIp(getLocalIpAddress());

            progressDialog.setMessage("در حال اتصال به درگاه ، لطفا منتظر بمانید ...");
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "بی خیال", new CancelClickListener(this));
            progressDialog.show();

            // The progress dialog stays up until handlePaymentResult dismisses it; its only button
            // goes to CancelClickListener.
            PaymentClient.getInstance(this.appContext).fetchCardInfo(requestInfo);

        } catch (Exception e) {
            Toast.makeText(this.appContext, "خطایی رخ داده", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        this.progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Request code 1 is the one the storage-permission listeners use. If the first permission is
     * granted, a screenshot of the payment dialog's sharing layout is shared; a denial or an empty
     * result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CardToCardDialog.shareScreenshot(this, paymentDialog.sharingLayout);
                }
            }
        }
    }


}
