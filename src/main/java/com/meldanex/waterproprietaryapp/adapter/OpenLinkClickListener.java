/*
 * Click handler that opens the message's link with an ACTION_VIEW intent, letting the system pick
 * an app for the URI.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final int position;

    OpenLinkClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The link string is parsed as given; if no app can handle it, startActivity throws
        // ActivityNotFoundException.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).link));
        adapter.context.startActivity(browser);
    }
}
