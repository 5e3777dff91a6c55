/*
 * Shows the polls screen: onCreate binds the views, wires the back button and then asks the server
 * for the user's polls. The reply goes to PollResponseHandler and PollErrorListener, which both
 * receive this activity. This class itself never fills the polls field or sets an adapter on the
 * list view.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.model.PollItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PollActivity extends android.support.v7.app.AppCompatActivity {

    ListView listPolls;
    TextView titleText , guideText;
    ImageView backButton;
    Context context = this;
    PreferenceStore userSession;
    ArrayList<PollItem> polls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll);
        userSession = new PreferenceStore(context);
        bindViews();
        setListeners();
        loadPolls();
    }

    /**
     * The shared action bar's guide link is hidden and its title set to the poll service label.
     */
    public void bindViews() {
        listPolls = (ListView) findViewById(R.id.lvPolls);
        backButton = (ImageView) findViewById(R.id.txtBack);
        titleText = (TextView) findViewById(R.id.txtActionbarTitle);
        guideText = (TextView) findViewById(R.id.txtGuid);
        guideText.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.fa_Other_Service_poll));
    }

    public void setListeners() {
        backButton.setOnClickListener(new PollBackClickListener(this));

    }

    /**
     * Only the phone number is sent and the header map stays empty, so no Authorization header is
     * added here; a fresh ApiClient is made for each call.
     */
    public void loadPolls() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Cellphone", userSession.getCellphone());
        Map<String, String> headers = new HashMap<String, String>();
        ApiClient apiRequest = new ApiClient();
        apiRequest.sendWithAuth(context, ServiceNames.getPolls, params, headers);
        apiRequest.setResponseListener(new PollResponseHandler(this));
        apiRequest.setDoneListener(new PollErrorListener(this));
    }


}
