/*
 * Screen for looking things up by trace number. onCreate inflates the layout, bindViews caches the
 * views and setListeners wires the clicks and the two checkboxes. requestBills and
 * requestFileSearch post the stored cellphone and the typed trace number with the session token to
 * two different services. SearchBillsListener then fills bills and billListView from the bill
 * reply.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.model.BillItem;
import com.meldanex.waterproprietaryapp.model.RequestFlow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import net.igenius.customcheckbox.CustomCheckBox;

public class SearchFileNumberActivity extends AppCompatActivity {
    TextView guidText,newSearchText;
    FancyButton inquiryButton;
    com.github.aakira.expandablelayout.ExpandableLayout expandLayout;
    EditText traceNumberInput;
    ImageView haleImage,backImage;
    ListView billListView;
    List<BillItem> bills;

    ApiClient requestHelper;
    LinearLayout popupAnchor;
    RequestFlow selectedService;
    LinearLayout searchLayout;
    List<RequestFlow> serviceItems;

    /**
     * Hides the soft keyboard using the focused view's window token, falling back to a new
     * unattached View when nothing has focus so there is always a view to ask.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the given text in a full-screen, focusable guide popup after hiding the keyboard; the
     * close label gets a SearchFileNumberPopupCloseListener holding this popup, and touches on the
     * popup content go to GuidePopupTouchListener.
     */
    public void showGuide(String text) {
        hideKeyboard(this);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(SearchFileNumberActivity.this.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_up_guide, null);
        PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        // A new LinearLayout is created on each call and kept in popupAnchor to serve as the
        // parent view passed to showAtLocation.
        popupAnchor = new LinearLayout(this);

        popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);

        TextView descriptionText = (TextView) popupView.findViewById(R.id.txtDescription);
        descriptionText.setText(text);

        TextView closeText = (TextView) popupView.findViewById(R.id.txtClose);
        closeText.setOnClickListener(new SearchFileNumberPopupCloseListener(this, popupWindow));

        popupView.setOnTouchListener(new GuidePopupTouchListener(this));

    }

    /**
     * Must run after setContentView, since every lookup targets the inflated layout; haleImage is
     * also tinted here with the primarydark2 colour.
     */
    public void bindViews() {
        inquiryButton = (FancyButton) this.findViewById(R.id.btnInquery);
        traceNumberInput = (EditText) findViewById(R.id.edittxtTraceNumber);
        guidText = (TextView) findViewById(R.id.txtGuid);
        searchLayout = (LinearLayout) findViewById(R.id.layoutSearch);
        haleImage = (ImageView) findViewById(R.id.imgHale);
        haleImage.setColorFilter(getResources().getColor(R.color.primarydark2));
        billListView = (ListView) findViewById(R.id.lv);
        expandLayout = (com.github.aakira.expandablelayout.ExpandableLayout) findViewById(R.id.expandablelayoutbtnInquery);
        newSearchText = (TextView)findViewById(R.id.txtNewSearch);
        backImage = (ImageView)findViewById(R.id.txtBack);
    }

    /**
     * Starts the bill lookup for the typed trace number, sending the stored cellphone with an
     * Authorization header of tokenType, a space, then accessToken (type T and token X give "T
     * X"); replies go to SearchBillsListener.
     */
    public void requestBills() {
        PreferenceStore s = new PreferenceStore(this);

        Map<String, String> postData = new HashMap<>();
        postData.put("Cellphone", s.getCellphone());
        postData.put("TraceNumber",  (traceNumberInput.getText().toString()));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        // This client is local, so the requestHelper field keeps pointing at the last file-search
        // client; the listeners are attached right after the request is started.
        ApiClient requestHelper = new ApiClient();
        requestHelper.sendWithAuth(this, ServiceNames.getTrackPaymentBills, postData, headers);
        requestHelper.setResponseListener(new SearchBillsListener(this));
        requestHelper.setDoneListener(new SearchFileNumberDoneListener(this));

    }

    /**
     * Sends the same cellphone, trace number and authorization as requestBills, but to
     * getDataWorkFlow, with replies handled by FlowsResponseListener and FinishListener.
     */
    public void requestFileSearch() {
        PreferenceStore s = new PreferenceStore(this);

        Map<String, String> postData = new HashMap<>();
        postData.put("Cellphone", s.getCellphone());
        postData.put("TraceNumber",  (traceNumberInput.getText().toString()));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        requestHelper = new ApiClient();
        requestHelper.sendWithAuth(this, ServiceNames.getDataWorkFlow, postData, headers);
        requestHelper.setResponseListener(new FlowsResponseListener(this));
        requestHelper.setDoneListener(new FinishListener(this));

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the library's exit transition animates this
        // activity's departure.
        super.onBackPressed();
        animation.activity.transition.ActivityTransition.animateExit(SearchFileNumberActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_file_number);
        // Views must be bound before setListeners, which dereferences traceNumberInput, backImage,
        // guidText and inquiryButton.
        bindViews();

        setListeners();
    }

    public void setListeners() {
        traceNumberInput.setOnClickListener(new ClearSearchListener(this));
        backImage.setOnClickListener(new SearchBackListener(this));
        guidText.setOnClickListener(new SearchGuideListener(this));
        CustomCheckBox paymentCheckbox = (CustomCheckBox) findViewById(R.id.scbPayment);
        CustomCheckBox requestcheckbox = (CustomCheckBox) findViewById(R.id.scbRequest);
        inquiryButton.setOnClickListener(new SearchSubmitListener(this, paymentCheckbox, requestcheckbox));
        // Both checkboxes are cleared before the change listeners are attached, so this reset
        // reaches neither CheckBoxChangeListener2 nor ExclusiveCheckListener.
        paymentCheckbox.setChecked(false, true);
        requestcheckbox.setChecked(false, true);
        // Each change listener is handed the other checkbox, pairing the two both ways.
        paymentCheckbox.setOnCheckedChangeListener(new CheckBoxChangeListener2(this, requestcheckbox));
        requestcheckbox.setOnCheckedChangeListener(new ExclusiveCheckListener(this, paymentCheckbox));

    }
}
