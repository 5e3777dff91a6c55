/*
 * Expands the list on click by making the ListView and the first button visible and hiding the
 * second button; a repeated click leaves the same state.
 */
package com.telnono.lib.mpl.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

final class ShowListClickListener implements View.OnClickListener {

    private CardEntryFragment host;

    private ListView listView;

    private Button openButton;

    private Button closeButton;

    ShowListClickListener(CardEntryFragment host, ListView listView, Button openButton, Button closeButton) {
        super();
        this.host = host;
        this.listView = listView;
        this.openButton = openButton;
        this.closeButton = closeButton;
    }

    @Override
    public final void onClick(View view) {
        this.listView.setVisibility(View.VISIBLE);
        this.openButton.setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.GONE);
    }
}
