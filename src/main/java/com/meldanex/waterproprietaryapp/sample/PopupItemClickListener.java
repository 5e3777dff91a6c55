/*
 * Handles a pick in the branch popup: it saves the chosen AccountItem's file number in the
 * session, closes the popup, and has the activity fetch bills again.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.meldanex.waterproprietaryapp.model.AccountItem;

import java.util.List;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

    final HomeActivity activity;
    final List items;
    final PopupWindow popup;
    PopupItemClickListener(HomeActivity activity, List items, PopupWindow popup) {
        this.activity = activity;
        this.items = items;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes items directly, so items must be in the same order as the popup's list.
        this.activity.session.saveCurrentFileNumber(((AccountItem)items.get(position)).fileNumber);
        popup.dismiss();
      this.activity.  fetchBills();
    }

}
