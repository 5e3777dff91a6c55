/*
 * Fills FAQActivity's list from an ApiResponse. Statuses -1 and 1 show the server message in a
 * one-button dialog with an empty title. Status 0 rebuilds activity.faqs from data.faqs, mapping
 * question to title and answer to text, and binds a FaqAdapter to faqList.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.FaqAdapter;
import com.meldanex.waterproprietaryapp.model.FaqItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FaqResponseHandler implements ApiClient.ResponseListener {
    final FAQActivity activity;

    FaqResponseHandler(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
            case 1:
                DialogUtils.showMessageDialog(this.activity, "", response.message, this.activity.getResources().getString(R.string.fa_Close));
                return;
            case 0:
                try {
                    // faqs is replaced before parsing, so a failure part way leaves a new list
                    // holding only the entries read so far.
                    this.activity.faqs = new ArrayList<>();
                    JSONArray faqs = response.data.getJSONArray("faqs");
                    for (int i = 0; i < faqs.length(); i++) {
                        JSONObject faq = faqs.getJSONObject(i);
                        FaqItem item = new FaqItem();
                        item.title = faq.getString("question");
                        item.text = faq.getString("answer");
                        this.activity.faqs.add(item);
                        // A new adapter is bound after every entry; with three FAQs the list is
                        // bound three times, and with an empty array no adapter is set and faqList
                        // keeps its previous one.
                        FaqAdapter adapter = new FaqAdapter(this.activity, this.activity.faqs);
                        this.activity.faqList.setAdapter(adapter);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
