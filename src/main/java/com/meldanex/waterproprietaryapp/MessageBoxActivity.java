/*
 * Message inbox screen: onCreate sets the layout, binds the list, guide and back widgets, attaches
 * their handlers, then calls loadData to request the user's messages. loadData sends an authorized
 * request through ApiClient and hands the reply to MessageListCallback and completion to
 * MessageBoxEmptyCallback, both bound to this activity. A PermissionCallback can be registered and
 * is run when the permission result for request code 1 is granted. The messages list and other
 * fields are package-visible so those callbacks can reach them.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.MessageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBoxActivity extends AppCompatActivity {
    ListView listView;
    TextView guideText;
    PreferenceStore store;
    LinearLayout popupLayout;
    /**
     * Set through setPermissionCallback; onRequestPermissionsResult calls it without a null check,
     * so it must be registered before any permission request with code 1.
     */
    PermissionCallback permissionCallback;
    List<MessageItem> messages;
    ImageView backButton;
    int hiddenCount;

    /**
     * Sends cellphone, platform name and app version with a bearer-style Authorization header
     * built from SessionStore.
     */
    public void loadData(Context context) {
        store = new PreferenceStore(context);
        Map<String, String> params = new HashMap();
        Map<String, String> headers = new HashMap();
        params.put("Cellphone", store.getCellphone());
        params.put("OSName", AppInfo.getPlatformName(context));
        params.put("AppVersion", AppInfo.getVersionName(context));
        // Token type and access token are read at call time from static SessionStore fields.
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        ApiClient client = new ApiClient();
        client.sendWithAuth(context, ServiceNames.getMessages, params, headers);
        // The response listener is attached after the request is sent; replies reach
        // MessageListCallback only once this line has run.
        client.setResponseListener(new MessageListCallback(this));
        client.setDoneListener(new MessageBoxEmptyCallback(this));
    }

    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    /**
     * Guide popup shown at once, centred and as large as the screen.
     */
    public void showGuide(String guideDescription) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_guide, null);
        final PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A new, unattached LinearLayout serves only as the anchor view passed to showAtLocation.
        popupLayout = new LinearLayout(this);
        popupWindow.showAtLocation(popupLayout, Gravity.CENTER, 0, 0);
        ((TextView) layout.findViewById(R.id.txtDescription)).setText(guideDescription);
        ((TextView) layout.findViewById(R.id.txtClose)).setOnClickListener(new MessageBoxPopupDismissListener(this, popupWindow));
        layout.setOnTouchListener(new MessageBoxTouchListener(this));
    }

    public void initViews() {
        listView = (ListView) findViewById(R.id.lvMsgBox);
        guideText = (TextView) findViewById(R.id.txtGuid);
        backButton = (ImageView) findViewById(R.id.txtBack);
    }

    public void setListeners() {
        listView.setOnItemClickListener(new MessageBoxItemClickListener(this));
        guideText.setOnClickListener(new MessageBoxGuideListener(this));
        backButton.setOnClickListener(new MessageBoxBackListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; a grant value of 0 is PackageManager.PERMISSION_GRANTED,
        // so a denial or an empty result array does nothing.
        if(requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            permissionCallback.onGranted();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box);
        initViews();
        setListeners();
        // loadData runs last so the list view and its listeners exist before any reply is handled.
        loadData(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        animation.activity.transition.ActivityTransition.animateExit(this);
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
