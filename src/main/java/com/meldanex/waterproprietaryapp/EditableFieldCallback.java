/*
 * Handles a full date pick from a date selector dialog for one ServiceFormAdapter row. It copies
 * the picker's year, day and month into the adapter's inputs and into that row's DatePickerItem.
 * Then it sets the item's value to the input texts joined as year, month and day with no
 * separator. The formatted, unix and iso arguments are ignored; only the picker getters are read.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.widget.datepicker.DateSelectorDialog;
import com.meldanex.waterproprietaryapp.model.DatePickerItem;

class EditableFieldCallback implements DateSelectorDialog.OnDateSelectedListener {

    final ServiceFormAdapter owner;
    final DateSelectorDialog picker;
    final int index;

    EditableFieldCallback(ServiceFormAdapter owner, DateSelectorDialog picker, int index) {
        this.owner = owner;
        this.picker = picker;
        this.index = index;
    }

    @Override
    public void onSelected(String formated, String unixDate, String isoDate) {
        owner.yearInput.setText(picker.getYear());
        owner.dayInput.setText(picker.getDay());
        owner.monthInput.setText(picker.getMonth());

        ((DatePickerItem) owner.items.get(index)).day = picker.getDay();
        ((DatePickerItem) owner.items.get(index)).month = picker.getMonth();
        ((DatePickerItem) owner.items.get(index)).year = picker.getYear();
        ((DatePickerItem) owner.items.get(index)).value =
                owner.yearInput.getText().toString()
                        + owner.monthInput.getText().toString()
                        + owner.dayInput.getText().toString();
    }
}
