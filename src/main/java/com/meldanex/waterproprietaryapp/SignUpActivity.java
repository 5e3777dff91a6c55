/*
 * Three-step phone sign-up screen. requestCode sends the typed number to get an activation code,
 * confirmCode checks the code, and submitSignUp registers the user with a name. Each builds a post
 * map and headers, starts an ApiClient call and hands the reply to a listener class. That listener
 * expands and collapses the step layouts and moves pageIndicator. registerDevice separately
 * reports the device's install details, and onCreate must run bindViews before setListeners.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.DeviceId;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.rd.PageIndicatorView;

import java.util.HashMap;
import java.util.Map;

public class SignUpActivity extends AppCompatActivity {
    PageIndicatorView pageIndicator;
    ExpandableRelativeLayout telephoneLayout, codeLayout, sendCodeLayout, confirmCodeLayout, nameLayout, confirmNameLayout, wrongNumberLayout;
    ImageView dropImage;
    Button sendCodeButton, confirmNameButton, confirmCodeButton;
    TextView enteredPhoneText;

    /**
     * verificationCode is read by confirmCode and submitSignUp, and userName and cellphone by
     * submitSignUp; none is assigned in this class, so they must be set before those calls, while
     * deviceId is refreshed by each request method.
     */
    String verificationCode, userName, cellphone, deviceId;
    PreferenceStore session;
    ApiClient requestHelper;

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * True only when an active network exists and reports connected; a null active network gives
     * false without the second lookup.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Sends the stored registration id with device headers (platform, OS version, Android id, app
     * version code) to storeInstallerInformation; session must already be set by onCreate, or
     * getRegNum is called on null.
     */
    public void registerDevice(Context context)

    {
        DeviceId id = new DeviceId();
        // Also updates the deviceId field as a side effect.
        deviceId = id.getAndroidId(context);

        Map<String, String> postData = new HashMap<>();
        postData.put("RegId", session.getRegNum());

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Os-Name", AppInfo.getPlatformName(context));
        headers.put("Os-Version-Name", AppInfo.getOsVersion());
        headers.put("Device-Id", deviceId);
        headers.put("App-Version-code", com.meldanex.waterproprietaryapp.App.AppInfo.getVersionCode(context));

        ApiClient requestHelper = new ApiClient();
        requestHelper.sendWithAuth(context, ServiceNames.storeInstallerInformation, postData, headers);
        requestHelper.setResponseListener(new SignUpTokenCallback(this));
        requestHelper.setDoneListener(new SignUpEmptyCallback(this));

    }

    /**
     * The indicator has three pages: 0 phone entry, 1 code entry (set by SignUpSendCodeListener),
     * 2 name entry (set by SignUpConfirmCodeListener); telephoneLayout and sendCodeLayout are the
     * only step layouts left uncollapsed here.
     */
    public void bindViews() {
        pageIndicator = ((PageIndicatorView) findViewById(R.id.pageIndicatorView));
        pageIndicator.setCount(3);
        pageIndicator.setSelection(0);
        telephoneLayout = (ExpandableRelativeLayout) this.findViewById(R.id.expandablelayoutTelephone);
        codeLayout = (ExpandableRelativeLayout) this.findViewById(R.id.expandablelayoutCode);
        sendCodeLayout = (ExpandableRelativeLayout) this.findViewById(R.id.expandblelayoutbtnSendCode);
        confirmCodeLayout = (ExpandableRelativeLayout) this.findViewById(R.id.expandblelayoutBtnConfirmCode);
        nameLayout = (ExpandableRelativeLayout) this.findViewById(R.id.expandablelayoutName);
        confirmNameLayout = (ExpandableRelativeLayout) this.findViewById(R.id.expandblelayoutBtnConfirmName);
        wrongNumberLayout = (ExpandableRelativeLayout) this.findViewById(R.id.expandblelayoutTxtWrongNumber);
        dropImage = (ImageView) this.findViewById(R.id.imgdrop);
        codeLayout.collapse();
        wrongNumberLayout.collapse();
        confirmCodeLayout.collapse();
        nameLayout.collapse();
        confirmNameLayout.collapse();
        sendCodeButton = (Button) this.findViewById(R.id.btnSendCode);
        confirmCodeButton = (Button) this.findViewById(R.id.btnConfirmCode);
        confirmNameButton = (Button) this.findViewById(R.id.btnConfirmName);
        enteredPhoneText = (TextView) this.findViewById(R.id.txtEnteredPhone);

    }

    /**
     * Must run after bindViews, since it attaches to the buttons and layout found there; tapping
     * the wrong-number layout goes to ResetClickListener.
     */
    public void setListeners() {
        confirmCodeButton.setOnClickListener(new SignUpCodeListener(this));
        sendCodeButton.setOnClickListener(new PhoneSubmitClickListener(this));
        confirmNameButton.setOnClickListener(new NameSubmitClickListener(this));
        wrongNumberLayout.setOnClickListener(new ResetClickListener(this));

    }


    /**
     * Registers the user with cellphone, the code as Password, Type Customer and the name;
     * Authorization is Basic with base64 of cellphone:deviceId without line breaks, e.g. "a:b"
     * encodes to "YTpi".
     */
    public void submitSignUp() {

        DeviceId getDeviceId = new DeviceId();
        deviceId = getDeviceId.getAndroidId(SignUpActivity.this);

        // getBytes uses the platform default charset.
        String userPass = cellphone + ":" + deviceId;
        byte[] bytes = userPass.getBytes();
        Map<String, String> postData = new HashMap<>();
        postData.put("Cellphone", cellphone);
        postData.put("Password", verificationCode);
        postData.put("Type", "Customer");
        postData.put("Name", userName);

        // This local store shadows the session field and is handed to SignUpResponseCallback.
        PreferenceStore session = new PreferenceStore(this);

        Map<String, String> headers = new HashMap<>();
        headers.put("Device-Id", deviceId);
        headers.put("Authorization", "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP));

        requestHelper = new ApiClient();
        requestHelper.sendWithAuth(this, ServiceNames.registerNewUser, postData, headers);
        requestHelper.setResponseListener(new SignUpResponseCallback(this, session));
        requestHelper.setDoneListener(new SignUpNoOpCallback(this));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ((ImageView) findViewById(R.id.imgWater)).setAlpha(0.2f);
        // session is created before bindViews and setListeners, so registerDevice, which reads it,
        // finds it set once onCreate has run.
        session = new PreferenceStore(this);
        bindViews();
        setListeners();
    }

    /**
     * First step: sends the typed phone number to requestActivationCode; the Device-Id header
     * reads ANDROID_ID straight from Settings.Secure, while the deviceId field is refreshed
     * through DeviceId, and replies go to SignUpSendCodeListener.
     */
    public void requestCode() {

        DeviceId getDeviceId = new DeviceId();
        deviceId = getDeviceId.getAndroidId(SignUpActivity.this);

        Map<String, String> postData = new HashMap<>();
        String phoneNumber = ((EditText) this.findViewById(R.id.edittextTelephone)).getText().toString();
        postData.put("Cellphone", phoneNumber);

        Map<String, String> headers = new HashMap<>();
        headers.put("Device-Id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        headers.put("Accept", "application/json");

        requestHelper = new ApiClient();
        requestHelper.sendWithAuth(this, ServiceNames.requestActivationCode, postData, headers);
        requestHelper.setResponseListener(new SignUpSendCodeListener(this));
        requestHelper.setDoneListener(new SignUpSendCodeFinishListener(this));


    }


    /**
     * Second step: posts the typed phone and verificationCode to verifyActivationCode, authorising
     * with Basic base64 of phone:deviceId and sending this.deviceId as Device-Id.
     */
    public void confirmCode() {


        DeviceId getDeviceId = new DeviceId();
        deviceId = getDeviceId.getAndroidId(SignUpActivity.this);
        String phoneNumber = ((EditText) findViewById(R.id.edittextTelephone)).getText().toString();
        // This local deviceId holds phone:androidId and shadows the field; the header below uses
        // this.deviceId to get the bare id.
        String deviceId = phoneNumber + ":" + this.deviceId;
        byte[] authHeader = deviceId.getBytes();

        PreferenceStore session = new PreferenceStore(this);
        Map<String, String> postData = new HashMap<>();
        postData.put("Cellphone", ((EditText) findViewById(R.id.edittextTelephone)).getText().toString());
        postData.put("Code", verificationCode);

        Map<String, String> headers = new HashMap<>();
        headers.put("Device-Id", this.deviceId);
        headers.put("Authorization", "Basic " + Base64.encodeToString(authHeader, Base64.NO_WRAP));
        headers.put("Accept", "application/json");

        requestHelper = new ApiClient();
        requestHelper.sendWithAuth(this, ServiceNames.verifyActivationCode, postData, headers);
        requestHelper.setResponseListener(new SignUpConfirmCodeListener(this, session));
        requestHelper.setDoneListener(new SignUpConfirmCodeFinishListener(this));

    }
}
