/*
 * Turns the server's message list into the inbox shown by the message box activity and updates the
 * stored message counters. Only status 0 is handled. Each message is shown or hidden according to
 * the stored read-id set. The total received is saved as the read count, the unread count is
 * refreshed from the stored total, and the list view gets a new adapter.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.adapter.MessageAdapter;
import com.meldanex.waterproprietaryapp.model.MessageItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the inbox from the server's message list. Messages whose id is in the stored read-id set
 * are skipped and counted in hiddenCount.
 */
class MessageListCallback implements ApiClient.ResponseListener {
    final MessageBoxActivity activity;

    MessageListCallback(MessageBoxActivity messageBoxActivity) {
        this.activity = messageBoxActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case 0:
                try {
                    JSONArray MessagesArray = apiResponse.data.getJSONArray("messages");
                    // The list and hiddenCount are reset only after the messages array is found.
                    // If that key is missing, the previous list stays and is rebound below.
                    this.activity.messages = new ArrayList<>();
                    this.activity.hiddenCount = 0;
                    for (int i = 0; i < MessagesArray.length(); i++) {
                        JSONObject jsonMessage = MessagesArray.getJSONObject(i);
                        MessageItem item = new MessageItem();
                        // Every message needs id, title, body, link and date. A missing field
                        // stops the loop, and neither counter is saved.
                        item.id = jsonMessage.getString("id");
                        item.title = jsonMessage.getString("title");
                        item.body = jsonMessage.getString("body");
                        item.link = jsonMessage.getString("link");
                        item.date = jsonMessage.getString("date");
                        if (!this.activity.store.getStringSet().contains(item.id)) {
                            this.activity.messages.add(item);
                        } else {
                            this.activity.hiddenCount = this.activity.hiddenCount + 1;
                        }
                    }
                    // The saved value counts every message received, whether shown or hidden. For
                    // example, 5 received with 2 of them in the read set gives 3 shown,
                    // hiddenCount 2, and 5 saved.
                    this.activity.store.saveReadMsgCount(this.activity.messages.size() + this.activity.hiddenCount);
                    // Unread is recomputed only when the total is not below that count. For
                    // example, a total of 7 and a count of 5 stores 2.
                    if (this.activity.store.getMsgCount() >= this.activity.store.getReadMsgCount()) {
                        this.activity.store.saveUnreadMsgCount(this.activity.store.getMsgCount() - this.activity.store.getReadMsgCount());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even after a parse error and binds whatever the messages field holds
                // at that point.
                this.activity.listView.setAdapter(new MessageAdapter(this.activity, this.activity.messages));
                return;
            default:
                return;
        }
    }
}
