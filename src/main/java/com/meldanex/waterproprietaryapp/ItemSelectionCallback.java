/*
 * Handles a pick in a spinner dialog for one ServiceFormAdapter row. It shows the picked text,
 * records it and the entry at the same position in items as the adapter's selectedValue and
 * pendingValue, and copies both into that row's SpinnerItem.
 */
package com.meldanex.waterproprietaryapp;

import android.widget.TextView;

import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;

import java.util.ArrayList;

class ItemSelectionCallback implements OnSpinerItemClick {

    final ServiceFormAdapter owner;
    final TextView view;
    final ArrayList items;
    final int index;

    ItemSelectionCallback(ServiceFormAdapter owner, TextView view, ArrayList items, int index) {
        this.owner = owner;
        this.view = view;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onClick(String item, int position) {
        view.setText(item);
        owner.selectedValue = item;
        // items must line up with the dialog's list and hold a String at each position, or get or
        // the cast throws.
        owner.pendingValue = (String) items.get(position);
        ((SpinnerItem) owner.items.get(index)).text = owner.selectedValue;
        ((SpinnerItem) owner.items.get(index)).value = owner.pendingValue;
    }
}
