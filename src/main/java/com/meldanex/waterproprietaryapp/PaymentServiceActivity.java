/*
 * Drives a bill payment over three calls to the same ApiClient. onCreate reads the pay id, bill id
 * and amount from the launching intent and fetches gateways, confirmPayment asks for a bill token,
 * and submitPayment reports the gateway's result. Each request attaches its own response and done
 * callbacks, which hold this activity and continue the flow. onActivityResult receives the gateway
 * screen's outcome by result code and routes it to submitPayment, a message dialog or the back
 * action.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;

import java.util.HashMap;
import java.util.Map;

public class PaymentServiceActivity extends android.support.v7.app.AppCompatActivity {

    Context context = this;
    ApiClient apiRequest = new ApiClient();
    String payId , billId , amount , resNum;
    PreferenceStore userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_service);
        userSession = new PreferenceStore(context);
        // getExtras() returns null when the intent carries no extras, so this line throws in that
        // case.
        payId = getIntent().getExtras().getString("paymwntinformationPayId");
        billId = getIntent().getExtras().getString("paymwntinformationBillId");
        amount = getIntent().getExtras().getString("paymwntinformationAmount");
        requestBill(amount);
    }

    /**
     * Stores the amount and requests the gateway list with the phone number, platform, app version
     * and a fixed Type of Bill, using the session's token type and access token as the
     * Authorization header.
     */
    public void requestBill(String amount) {
        this.amount = amount;
        Map<String, String> params = new HashMap<String, String>();
        PreferenceStore userSession = new PreferenceStore(context);
        params.put("Cellphone", userSession.getCellphone());
        params.put("OSName", AppInfo.getPlatformName(context));
        params.put("AppVersion", AppInfo.getVersionName(context));
        params.put("Type", "Bill");
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        apiRequest.sendWithAuth(context, ServiceNames.getGateways, params, headers);
        apiRequest.setResponseListener(new PecGatewayResponseCallback(this));
        apiRequest.setDoneListener(new NoOpPaymentCompletionCallback(this));
    }

    /**
     * Requests a bill token for the bill and pay ids taken from the intent.
     */
    public void confirmPayment() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("BillId", billId);
        params.put("PayId", payId);
        params.put("Cellphone", userSession.getCellphone());
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        apiRequest.sendWithAuth(context, ServiceNames.getPecMPLBillToken, params, headers);
        apiRequest.setResponseListener(new PaymentResponseHandler(this));
        apiRequest.setDoneListener(new PaymentRetryCallback(this));
    }

    /**
     * Sends the gateway payload or an error code as Data; ResNum comes from the resNum field,
     * which this class never assigns.
     */
    public void submitPayment(String data) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Data", data);
        params.put("ResNum", resNum);
        params.put("Cellphone", userSession.getCellphone());
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        apiRequest.sendWithAuth(context, ServiceNames.confirmPecMPLBill, params, headers);
        apiRequest.setResponseListener(new NoOpPaymentResponseCallback(this));
        apiRequest.setDoneListener(new PaymentCancelCallback(this));
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return ((conManager.getActiveNetworkInfo() != null) && conManager.getActiveNetworkInfo().isConnected());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String messageError = "";
        // Results 1 and 3 submit the encrypted data and then fall through to also show the message
        // dialog; 5 and 6 only show the dialog.
        switch (resultCode) {
            case 1:
            case 3:
                submitPayment(data.getStringExtra("enData"));
            case 5:
            case 6:
                DialogUtils.showMessageDialog(context, "", data.getStringExtra("message"), getResources().getString(R.string.fa_Close));
                break;
            case 2:
            case 4:
                // A missing errorType reads as 0, which matches none of the codes below and leaves
                // the message empty.
                if (String.valueOf(data.getIntExtra("errorType", 0)).equals("201")) // کاربر از انجام تراکنش منصرف شده است
                    messageError = "کاربر از انجام تراکنش منصرف شده است";
                else if (String.valueOf(data.getIntExtra("errorType", 0)).equals("1000"))
                    messageError = "اتصال اینترنت برقرار نیست";
                else if (String.valueOf(data.getIntExtra("errorType", 0)).equals("1001") || String.valueOf(data.getIntExtra("errorType", 0)).equals("1002") || String.valueOf(data.getIntExtra("errorType", 0)).equals("2")) // خطای برقراری ارتباط با درگاه
                    messageError = "خطا در برقراری ارتباط با درگاه";
                else if (String.valueOf(data.getIntExtra("errorType", 0)).equals("2334"))
                    messageError = "دستگاه شما روت شده است";
                // The dialog is shown and the error code is then sent to the server as Data before
                // the code decides whether to close the screen.
                DialogUtils.showMessageDialog(context, "", messageError, getResources().getString(R.string.fa_Close));
                submitPayment(String.valueOf(data.getIntExtra("errorType", 0)));
                // result 2 also leaves the screen
                if (resultCode == 4)
                    break;
            // Result codes not listed above close the screen through the back action without
            // showing anything.
            default:
                onBackPressed();
                break;
        }
    }
}
