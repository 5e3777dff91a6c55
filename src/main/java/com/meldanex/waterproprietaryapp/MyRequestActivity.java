/*
 * Screen listing the user's requests and letting them upload a picture. onCreate binds views,
 * attaches back and guide handlers, then loadRequests fetches the requests with an authorized
 * ApiClient call handled by MyRequestLoadHandler. When a permission result arrives granted, the
 * image screen UploadImageMine is started for a result under that same request code;
 * onActivityResult then, for code 0, reads the 'PicUrl' extra and uploadPicture sends it. The
 * apiRequest field holds the client of the latest call and is replaced by each one.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.UploadeImage.UploadImageMine;
import com.meldanex.waterproprietaryapp.model.RequestItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRequestActivity extends AppCompatActivity {
    TextView guideText;
    ImageView backButton;
    String picUrl;
    ApiClient apiRequest;
    ListView listView;
    LinearLayout popupLayout;
    List<RequestItem> requests;

    /**
     * Hides the soft keyboard for whatever view in the activity currently has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // A fresh, unattached View stands in when nothing has focus, so getWindowToken is never
        // called on null.
        if (view == null) {
            view = new View(activity);
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showGuide(String guideDescription) {
        // The keyboard is hidden first so it does not stay open under the full-screen popup.
        hideKeyboard(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_guide, null);
        final PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupLayout = new LinearLayout(this);
        // The new LinearLayout is only the anchor for showAtLocation; the popup is centred with
        // zero offsets.
        popupWindow.showAtLocation(popupLayout, Gravity.CENTER, 0, 0);
        ((TextView) layout.findViewById(R.id.txtDescription)).setText(guideDescription);
        ((TextView) layout.findViewById(R.id.txtClose)).setOnClickListener(new PopupDismissListener2(this, popupWindow));
        layout.setOnTouchListener(new MyRequestTouchListener(this));
    }

    /**
     * Sends the picture value received from the image screen under 'LegalFacilitiesPic' together
     * with the stored cellphone; the reply goes to MyRequestResponseHandler and completion to
     * MyRequestSecondaryCallback.
     */
    public void uploadPicture(String picture) {
        Map<String, String> params= new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        PreferenceStore store = new PreferenceStore(this);
        params.put("Cellphone", store.getCellphone());
        params.put("LegalFacilitiesPic", picture);
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        // Replaces apiRequest, so the field then refers to the upload client rather than the
        // request-list client.
        apiRequest = new ApiClient();
        apiRequest.sendWithAuth(MyRequestActivity.this, ServiceNames.uploadLegalFacilitiesFile, params, headers);
        apiRequest.setResponseListener(new MyRequestResponseHandler(this));
        apiRequest.setDoneListener(new MyRequestSecondaryCallback(this));
    }

    public void initViews() {
        backButton = (ImageView) findViewById(R.id.txtBack2);
        listView = (ListView) findViewById(R.id.lvMyRequest);
        guideText = (TextView) findViewById(R.id.txtGuid);
    }

    /**
     * Requests the user's request list for the stored cellphone, with the header built from static
     * SessionStore fields at call time.
     */
    public void loadRequests() {
        Map<String, String> params= new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        PreferenceStore store = new PreferenceStore(this);
        params.put("Cellphone", store.getCellphone());
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        apiRequest = new ApiClient();
        apiRequest.sendWithAuth(this, ServiceNames.getUserRequests, params, headers);
        apiRequest.setResponseListener(new MyRequestLoadHandler(this));
        apiRequest.setDoneListener(new MyRequestPrimaryCallback(this));
    }

    public void setListeners() {
        backButton.setOnClickListener(new MyRequestBackListener(this));
        guideText.setOnClickListener(new MyRequestGuideListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a non-null Intent starts an upload; resultCode is not
        // consulted.
        if (requestCode == 0 && data != null) {
            // picUrl keeps the last picture value received; uploadPicture reads the extra again
            // rather than this field.
            picUrl = data.getStringExtra("PicUrl");
            uploadPicture(data.getStringExtra("PicUrl"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code is accepted here and passed on to startActivityForResult, so only a
        // permission request made with code 0 leads to an upload in onActivityResult.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            Intent intent = new Intent(this, UploadImageMine.class);
            intent.putExtra("Type", "CL");
            startActivityForResult(intent, requestCode);
        } else {
            // On denial or an empty result, a short toast reports that gallery access was refused.
            Toast.makeText(MyRequestActivity.this, getResources().getString(R.string.fa_GalleryAccessDenied), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_request);
        initViews();
        setListeners();
        // loadRequests runs after the views and listeners are set up.
        loadRequests();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        animation.activity.transition.ActivityTransition.animateExit(this);
    }
}
