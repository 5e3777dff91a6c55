/*
 * Screen that fetches and lists the payment bills for one trace number. onCreate sets the layout,
 * looks up the views, wires the back and guide buttons, then sends an authorized request. Its
 * reply goes to BillsResponseHandler, which fills bills and binds billsList. showGuide opens a
 * full-screen guide popup with a given text and a close label.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetTrackPaymentBillsActivity extends AppCompatActivity {
    TextView guideButton;
    ImageView backButton;
    LinearLayout popup;
    ListView billsList;
    /**
     * Filled by the response handler and replaced by a new list on each successful reply.
     */
    List<BillItem> bills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_track_payment_bills);
        // Views must be looked up before setListeners attaches handlers to them, and before a
        // reply can bind billsList.
        initViews();
        setListeners();
        loadBills();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        // With nothing focused, a new View is created so that getWindowToken has a receiver.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showGuide(String title) {
        hideKeyboard(this);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up_guide, null);
        // The popup fills the screen in both directions, and the true flag makes it focusable so
        // it takes input while open.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                true);

        popup = new LinearLayout(this) ;
        popupWindow.showAtLocation(popup, Gravity.CENTER, 0, 0);

        TextView lblTitle = (TextView)popupView.findViewById(R.id.txtDescription) ;
        lblTitle.setText( title);

        TextView lblClose = (TextView)popupView.findViewById(R.id.txtClose) ;
        lblClose.setOnClickListener(new BillsPopupCloseListener(this, popupWindow));

        // Returning true consumes every touch on the popup's content view, so those touches go no
        // further.
        popupView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    public void initViews(){
        billsList = findViewById(R.id.lvTrackBills);
        backButton=(ImageView) findViewById(R.id.txtBack);
        guideButton=(TextView) findViewById(R.id.txtGuid);
    }

    public void loadBills(){
        PreferenceStore pref = new PreferenceStore(this);
        Map<String, String> postData = new HashMap<>();
        // The body pairs the stored cellphone with the trace number from the starting intent, so
        // the activity must be started with extras holding a "Tracenumber" string; with no extras,
        // getExtras returns null and this line throws.
        postData.put("Cellphone", pref.getCellphone());
        postData.put("TraceNumber", getIntent().getExtras().getString("Tracenumber"));

        Map<String, String> headers = new HashMap<>();
        // The header value is the stored token type and access token joined by one space.
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        ApiClient apiClient = new ApiClient();
        apiClient.sendWithAuth(this, ServiceNames.getTrackPaymentBills, postData, headers);
        apiClient.setResponseListener(new BillsResponseHandler(this));
        apiClient.setDoneListener(new BillsDoneListener(this));
    }

    public void setListeners(){
        backButton.setOnClickListener(new TrackPaymentBackClickListener(this));
        guideButton.setOnClickListener(new TrackPaymentGuideClickListener(this));
    }
}
