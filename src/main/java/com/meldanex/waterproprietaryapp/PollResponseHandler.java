/*
 * Parses a poll list from an ApiResponse into PollItem objects for PollActivity. Status -1 toasts
 * the server message. Status 0 rebuilds activity.polls from data.polls, reading each poll's id,
 * question, status and voted flags and its options, and for voted polls only its results, then
 * binds a PollAdapter to listPolls. Status 1 and any other status are ignored without feedback.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.PollAdapter;
import com.meldanex.waterproprietaryapp.model.PollItem;
import com.meldanex.waterproprietaryapp.model.PollOption;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PollResponseHandler implements ApiClient.ResponseListener {
    final PollActivity activity;

    PollResponseHandler(PollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                new TastyToast(this.activity.context).show(response.message);
                return;
            case 0:
                // polls is reset before the try, so a parse failure leaves either an empty list or
                // the polls read before the bad entry.
                this.activity.polls = new ArrayList<>();
                try {
                    JSONArray polls = response.data.getJSONArray("polls");
                    for (int i = 0; i < polls.length(); i++) {
                        // j is shared by the options loop and the results loop, and each loop
                        // resets it to 0.
                        int j;
                        JSONObject poll = polls.getJSONObject(i);
                        PollItem pollItem = new PollItem();
                        pollItem.id = poll.getInt("id");
                        pollItem.title = poll.getString("question");
                        // Both flags arrive as strings and only "1" counts as true; "0", "true" or
                        // any other text gives false.
                        pollItem.active = poll.getString("status").equals("1");
                        pollItem.voted = poll.getString("voted").equals("1");
                        JSONArray options = poll.getJSONArray("options");
                        pollItem.options = new ArrayList<>();
                        for (j = 0; j < options.length(); j++) {
                            JSONObject option = options.getJSONObject(j);
                            PollOption pollOption = new PollOption();
                            pollOption.id = option.getInt("id");
                            // For options, the value key holds the display text.
                            pollOption.text = option.getString("value");
                            pollItem.options.add(pollOption);
                        }
                        // results is parsed and assigned only for voted polls; for other polls
                        // this handler never sets pollItem.results.
                        if (pollItem.voted) {
                            JSONArray results = poll.getJSONArray("results");
                            pollItem.results = new ArrayList<>();
                            for (j = 0; j < results.length(); j++) {
                                JSONObject result = results.getJSONObject(j);
                                PollOption pollOption2 = new PollOption();
                                pollOption2.id = result.getInt("id");
                                // For results, the same value key holds the percentage, kept as a
                                // string, and id links it to an option.
                                pollOption2.percent = result.getString("value");
                                pollItem.results.add(pollOption2);
                            }
                        }
                        this.activity.polls.add(pollItem);
                        // The adapter is rebuilt after each poll, so an empty polls array binds no
                        // adapter and the list keeps its previous one.
                        PollAdapter adapter = new PollAdapter(this.activity.context, this.activity.polls);
                        this.activity.listPolls.setAdapter(adapter);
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
