/*
 * Screen that lists frequently asked questions. onCreate inflates the layout, finds the views,
 * wires the back button and then sends the FAQ request. bindListeners must run after initViews
 * because it uses backButton. loadFaqs posts the stored cellphone through ApiClient and hands the
 * reply to FaqResponseHandler and the done event to FaqCancelCallback.
 */
package com.meldanex.waterproprietaryapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.model.FaqItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FAQActivity extends AppCompatActivity {

    List<FaqItem> faqs;
    ListView faqList;
    ImageView backButton;
    TextView titleText, guideText;

    public void initViews() {
        faqList = (ListView) findViewById(R.id.lvFaqs);
        backButton = (ImageView) findViewById(R.id.txtBack);
        titleText = (TextView) findViewById(R.id.txtActionbarTitle);
        guideText = (TextView) findViewById(R.id.txtGuid);

        // The guide link is hidden, and bindListeners sets no handler on it.
        guideText.setVisibility(View.GONE);

        titleText.setText(getResources().getString(R.string.fa_Other_Service_faq));
    }

    public void loadFaqs() {
        PreferenceStore preferenceStore = new PreferenceStore(this);
        Map<String, String> bodyKey_Value = new HashMap<>();
        bodyKey_Value.put("Cellphone", preferenceStore.getCellphone());
        // No header entries are added here; the map goes to sendWithAuth empty.
        HashMap<String, String> headersKey_Value = new HashMap<>();
        ApiClient apiClient = new ApiClient();
        apiClient.sendWithAuth(
                this,
                ServiceNames.getFAQs,
                bodyKey_Value,
                headersKey_Value
        );

        // Both listeners are attached to the same ApiClient that sent the request.
        apiClient.setResponseListener(new FaqResponseHandler(this));
        apiClient.setDoneListener(new FaqCancelCallback(this));
    }

    public void bindListeners() {
        backButton.setOnClickListener(new FaqBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initViews();
        bindListeners();
        loadFaqs();
    }
}
