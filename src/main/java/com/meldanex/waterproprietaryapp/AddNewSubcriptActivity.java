/*
 * Lets the user look up a file number and then save it under an alias, in two stages. onCreate
 * shows only the first stage: the second and confirm expandable sections are collapsed, the
 * new-inquiry label is hidden and the consent checkbox starts unchecked. An inquiry posts the
 * cellphone number and typed file number to the branch inquiry service, and a confirmation posts
 * the file number and alias to the edit-alias service. Each request carries the session's
 * Authorization header and has its own response and done callbacks. A barcode scanner, opened
 * after a permission result, returns a string that onActivityResult writes into the file number
 * field.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.BarcodeSacnner.ScannerActivity;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import net.igenius.customcheckbox.CustomCheckBox;

import animation.activity.transition.ActivityTransition;

public class AddNewSubcriptActivity extends AppCompatActivity {
    LinearLayout barcodeLayout;
    TextView guideButton;
    TextView newInqueryView;
    ImageView heleImage;
    ImageView backButton;
    String fileNumber;
    EditText fileNumberInput;
    EditText aliasInput;
    FancyButton confirmButton;
    FancyButton inqueryButton;
    TextView nameView;
    TextView fileNumberView;
    TextView addressView;
    TextView cityView;
    TextView accountTypeView;
    TextView currentDateView;
    ExpandableRelativeLayout firstExpandable;
    ExpandableRelativeLayout secondExpandable;
    ExpandableRelativeLayout confirmExpandable;
    ExpandableRelativeLayout inqueryExpandable;
    LinearLayout popupAnchor;
    /**
     * Holds the most recent ApiClient; each submit replaces it with a new one.
     */
    ApiClient requestHelper;
    /**
     * Last successful scan; null until a scan returns RESULT_OK, and kept unchanged across later
     * cancelled scans.
     */
    String scannedResult;

    /**
     * Works with any Activity passed in. When nothing has focus, a new View stands in so there is
     * an object to ask for a window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showGuide(String msg) {
        // The keyboard is hidden first so it does not stay over the popup. true makes it focusable.
        hideKeyboard(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_guide, null);
        PopupWindow pw = new PopupWindow(layout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                true);
        popupAnchor = new LinearLayout(this);
        pw.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
        TextView txtDescription = (TextView) layout.findViewById(R.id.txtDescription);
        txtDescription.setText(msg);
        TextView padButton = (TextView) layout.findViewById(R.id.txtClose);
        padButton.setOnClickListener(new AddSubscriptPopupDismissListener(this, pw));
        layout.setOnTouchListener(new AddSubscriptTouchListener(this));
    }

    /**
     * Reads the file number from the input at call time and posts it with the saved cellphone
     * number to branchInquiry; the reply goes to AddSubscriptResponseHandler.
     */
    public void submitSubscription() {
        PreferenceStore storage = new PreferenceStore(AddNewSubcriptActivity.this);
        Map<String, String> formData = new HashMap();
        formData.put("Cellphone", storage.getCellphone());
        formData.put("FileNumber", fileNumberInput.getText().toString());
        formData.put("Alias", fileNumberInput.getText().toString());
        Map<String, String> headers = new HashMap();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        // A fresh client per request, so listeners registered for an earlier request stay on the
        // earlier client object.
        requestHelper = new ApiClient();
        requestHelper.sendWithAuth(this, ServiceNames.branchInquiry, formData, headers);
        requestHelper.setResponseListener(new AddSubscriptResponseHandler(this));
        requestHelper.setDoneListener(new AddSubscriptNoopCallback(this));
    }

    /**
     * Sends the file number and alias exactly as currently typed, so editing the file number after
     * the inquiry changes what is saved here.
     */
    public void submitAlias() {
        PreferenceStore storage = new PreferenceStore(AddNewSubcriptActivity.this);
        Map<String, String> formData = new HashMap();
        formData.put("Cellphone", storage.getCellphone());
        formData.put("FileNumber", fileNumberInput.getText().toString());
        formData.put("Alias", aliasInput.getText().toString());
        Map<String, String> headers = new HashMap();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        requestHelper = new ApiClient();
        requestHelper.sendWithAuth(this, ServiceNames.editBranchAlias, formData, headers);
        requestHelper.setResponseListener(new AddSubscriptResultHandler(this));
        requestHelper.setDoneListener(new AddSubscriptCloseCallback(this));
    }

    /**
     * Must run after setContentView in onCreate, since these ids exist only in the inflated
     * activity_add_new_subcript layout.
     */
    public void bindViews() {
        firstExpandable = (ExpandableRelativeLayout) findViewById(R.id.expandablelayout);
        secondExpandable = (ExpandableRelativeLayout) findViewById(R.id.expandablelayout2);
        confirmExpandable = (ExpandableRelativeLayout) findViewById(R.id.expandablelayoutbtnConfirm);
        inqueryExpandable = (ExpandableRelativeLayout) findViewById(R.id.expandablelayoutbtnInquery);
        barcodeLayout = (LinearLayout) findViewById(R.id.layoutBarcodeScanner);
        newInqueryView = (TextView) findViewById(R.id.txtNewInquery);
        heleImage = (ImageView) findViewById(R.id.imgHale);
        backButton = (ImageView) findViewById(R.id.txtBack);
        fileNumberInput = (EditText) findViewById(R.id.edittxtFileNumber);
        confirmButton = (FancyButton) findViewById(R.id.btnConfirm);
        inqueryButton = (FancyButton) findViewById(R.id.btnInquery);
        nameView = (TextView) findViewById(R.id.txtName);
        fileNumberView = (TextView) findViewById(R.id.txtFileNumber);
        addressView = (TextView) findViewById(R.id.txtAdress);
        cityView = (TextView) findViewById(R.id.txtCity);
        accountTypeView = (TextView) findViewById(R.id.txtAccounttype);
        currentDateView = (TextView) findViewById(R.id.txtCurrentDate);
        aliasInput = (EditText) findViewById(R.id.edittxtAliasName);
        guideButton = (TextView) findViewById(R.id.txtGuid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    this.scannedResult = data.getStringExtra("result");
                }
                this.fileNumberInput.setText(this.scannedResult);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityTransition.animateExit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_subcript);
        bindViews();
        setClickListeners();
        this.heleImage.setColorFilter(getResources().getColor(R.color.primarydark2));
        // Only the first stage starts open; INVISIBLE hides the new-inquiry label but keeps its
        // space in the layout.
        this.secondExpandable.collapse();
        this.confirmExpandable.collapse();
        this.newInqueryView.setVisibility(View.INVISIBLE);
        CustomCheckBox scb = (CustomCheckBox) findViewById(R.id.scb);
        scb.setOnCheckedChangeListener(new ConsentCheckBoxListener(this));
        scb.setChecked(false, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, ScannerActivity.class), 1);
                    return;
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                startActivityForResult(new Intent(this, ScannerActivity.class), 2);
                break;
        }
    }

    public void setClickListeners() {
        this.guideButton.setOnClickListener(new GuideClickListener3(this));
        this.newInqueryView.setOnClickListener(new ResetClickListener2(this));
        this.backButton.setOnClickListener(new BackClickListener2(this));
        this.barcodeLayout.setOnClickListener(new CameraPermissionClickListener(this));
        this.confirmButton.setOnClickListener(new AliasNameClickListener(this));
        this.inqueryButton.setOnClickListener(new FileNumberClickListener(this));
        this.barcodeLayout.setOnClickListener(new CameraPermissionClickListener2(this));
    }
}
