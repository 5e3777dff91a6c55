/*
 * Screen that lists provisional bills for a trace number passed in the launching intent. onCreate
 * inflates the layout, finds the list, back button and guide link, and attaches their click
 * listeners. It then posts a bills request with the stored cellphone, the trace number and an
 * Authorization header built from the session token. ProvisionBillsResponseHandler fills bills and
 * billsList from the reply. showGuidePopup opens a full-screen guide popup with the given text,
 * which closes through its close label.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.meldanex.waterproprietaryapp.model.ProvisionalBill;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetProvisionBillsActivity extends AppCompatActivity {

    LinearLayout popupAnchor;
    ImageView backButton;
    TextView guideText;
    ListView billsList;
    List<ProvisionalBill> bills;

    /**
     * Hides the soft keyboard through the window token of the focused view; no flags are passed.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            // With nothing focused, a fresh View is used; it is not attached to a window, so its
            // window token is null.
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(),
                0
        );
    }

    public void showGuidePopup(String contentText) {
        hideKeyboard(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up_guide, null);
        // The popup fills the window in both directions and is focusable (last argument true), so
        // it takes key events and the back key dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // popupAnchor is replaced with a new layout on each call and passed as the parent to
        // showAtLocation, which centers the popup with no offset.
        popupAnchor = new LinearLayout(this);
        popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);

        // The text and close handler are looked up in popupView after showing, so they apply to
        // the popup already on screen.
        TextView descriptionView = (TextView) popupView.findViewById(R.id.txtDescription);
        descriptionView.setText(contentText);

        TextView closeLabel = (TextView) popupView.findViewById(R.id.txtClose);
        closeLabel.setOnClickListener(new ProvisionGuideCloseListener(this, popupWindow));

        popupView.setOnTouchListener(new ConsumeTouchListener(this));
    }

    public void initViews() {
        billsList = (ListView) findViewById(R.id.lvProvisionalBills);
        backButton = (ImageView) findViewById(R.id.txtBack);
        guideText = (TextView) findViewById(R.id.txtGuid);
    }

    public void loadProvisionBills() {
        PreferenceStore preferenceStore = new PreferenceStore(this);
        Map<String, String> bodyKeyValue = new HashMap<>();
        bodyKeyValue.put("Cellphone", preferenceStore.getCellphone());
        // The launching intent must carry extras, or getExtras() returns null and this throws; a
        // missing Tracenumber key yields null, which goes into the body as is.
        bodyKeyValue.put("TraceNumber", getIntent().getExtras().getString("Tracenumber"));

        Map<String, String> headersKeyValue = new HashMap<>();
        // The header value is the SessionStore token type and access token joined by one space,
        // read when this method runs.
        headersKeyValue.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        ApiClient apiClient = new ApiClient();
        apiClient.sendWithAuth(
                this,
                ServiceNames.getProvisionalBills,
                bodyKeyValue,
                headersKeyValue
        );

        apiClient.setResponseListener(new ProvisionBillsResponseHandler(this));
        apiClient.setDoneListener(new ProvisionBillsEmptyCallback(this));
    }

    public void bindListeners() {
        backButton.setOnClickListener(new ProvisionBillsBackClickListener(this));

        guideText.setOnClickListener(new GuideClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_provision_bills);
        // initViews must come before bindListeners, which sets handlers on the views it finds.
        initViews();
        bindListeners();
        loadProvisionBills();
    }
}
