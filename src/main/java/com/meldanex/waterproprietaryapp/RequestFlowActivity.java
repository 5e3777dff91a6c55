/*
 * Shows the workflow steps for one trace number. onCreate binds the list, guide link and back
 * button, starts the request and then wires the click listeners. loadFlows sends the trace number
 * from the launching intent with the stored phone number and session token, and
 * FlowsResponseHandler and FlowsEmptyCallback receive this activity to handle the reply. showGuide
 * and hideKeyboard serve the guide link's popup.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.meldanex.waterproprietaryapp.model.RequestFlow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestFlowActivity extends android.support.v7.app.AppCompatActivity {

    ListView listFlows;
    TextView guideText;
    ImageView backButton;
    ApiClient apiRequest;
    LinearLayout rootLayout;
    List<RequestFlow> flows;
    RequestFlow selectedFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_flow);
        bindViews();
        loadFlows();
        setListeners();
    }



    public void bindViews() {
        listFlows = (ListView) findViewById(R.id.lvRequestflow);
        guideText = (TextView) findViewById(R.id.txtGuid);
        backButton = (ImageView) findViewById(R.id.txtBack2);
    }

    public void setListeners() {
        guideText.setOnClickListener(new FlowGuideClickListener(this));
        backButton.setOnClickListener(new FlowBackClickListener(this));
    }

    public void loadFlows() {
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", new PreferenceStore(RequestFlowActivity.this).getCellphone());
        // Reads the extra named Tracenumber; a launch without extras throws here because
        // getExtras() returns null.
        params.put("TraceNumber", getIntent().getExtras().getString("Tracenumber"));
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        // Each call replaces the apiRequest field with a new ApiClient, so the listeners set below
        // belong to the latest request.
        apiRequest = new ApiClient();
        apiRequest.sendWithAuth(this, ServiceNames.getDataWorkFlow, params, headers);
        apiRequest.setResponseListener(new FlowsResponseHandler(this));
        apiRequest.setDoneListener(new FlowsEmptyCallback(this));
    }

    /**
     * Builds a full-screen, focusable popup from pop_up_guide, fills in its description, and wires
     * the close button and a touch handler, both of which receive this activity.
     */
    public void showGuide(String description) {
        RequestFlowActivity.hideKeyboard(this);
        View popUpView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_up_guide,null);
        PopupWindow window = new PopupWindow(popUpView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,true);
        rootLayout = new LinearLayout(this);
        window.showAtLocation(rootLayout, Gravity.CENTER,0,0); // 0,0 : x , y offset
        ((TextView) popUpView.findViewById(R.id.txtDescription)).setText(description);
        ((TextView) popUpView.findViewById(R.id.txtClose)).setOnClickListener(new FlowPopupCloseListener(this, window));
        popUpView.setOnTouchListener(new FlowTouchListener(this));
    }

    /**
     * Hides the soft keyboard for the given activity; when nothing has focus, a throwaway View
     * supplies the window token so the call still has a view to use.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null)
            currentFocusedView = new View(activity);
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
