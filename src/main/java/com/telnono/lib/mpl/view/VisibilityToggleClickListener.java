/*
 * On click, makes the bank list and the first button visible and removes the second button from
 * the layout with GONE. Each click sets the same three states, so repeated clicks change nothing
 * further.
 */
package com.telnono.lib.mpl.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

final class VisibilityToggleClickListener implements View.OnClickListener {

    private ListView bankList;
    private Button showButton;
    private Button hideButton;
    private CardEntryFragment cardEntry;

    VisibilityToggleClickListener(CardEntryFragment cardEntry, ListView listView, Button button1, Button button2) {
        this.cardEntry=cardEntry;
        bankList = listView;
        showButton = button1;
        hideButton = button2;

    }

    @Override
    public final void onClick(View view) {
        bankList.setVisibility(View.VISIBLE);
        showButton.setVisibility(View.VISIBLE);
        hideButton.setVisibility(View.GONE);
    }
}
