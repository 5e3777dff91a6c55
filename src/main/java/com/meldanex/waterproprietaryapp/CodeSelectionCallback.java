/*
 * Handles single-part picks in a date selector dialog for one row of ServiceFormAdapter, keeping
 * the dialog, the adapter's year, month and day inputs and that row's DatePickerItem in step. Each
 * handler rebuilds the dialog's date with the picked part and the picker's other two current
 * parts, copies the picker's year, day and month into the inputs, stores the raw pick on the item,
 * then joins the input texts into the item's value. The inputs belong to the adapter, not to this
 * callback.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.widget.datepicker.DateSelectorDialog;
import com.meldanex.waterproprietaryapp.model.DatePickerItem;

class CodeSelectionCallback implements DateSelectorDialog.OnCodeSelectedListener {

    final ServiceFormAdapter owner;
    final DateSelectorDialog picker;
    /**
     * Slot in owner.items of the DatePickerItem this callback writes; it is fixed at construction
     * and must hold a DatePickerItem, or the casts below throw ClassCastException.
     */
    final int index;

    CodeSelectionCallback(ServiceFormAdapter owner, DateSelectorDialog picker, int index) {
        this.owner = owner;
        this.picker = picker;
        this.index = index;
    }

    /**
     * The first part is the day: value goes last in the year-month-day string given to setDate.
     */
    @Override
    public void onFirstSelected(int position, String value) {
        picker.setDate(String.format("%s-%s-%s", picker.getYear(), picker.getMonth(), value));
        // Inputs are filled from the picker after setDate, and the item's value is then built from
        // these input texts, so this order has to hold.
        owner.yearInput.setText(picker.getYear());
        owner.dayInput.setText(picker.getDay());
        owner.monthInput.setText(picker.getMonth());
        ((DatePickerItem) owner.items.get(index)).day = value;
        ((DatePickerItem) owner.items.get(index)).value =
                owner.yearInput.getText().toString()
                        + owner.monthInput.getText().toString()
                        + owner.dayInput.getText().toString();
    }

    /**
     * The second part is the month; year and day are taken from the picker as they stand.
     */
    @Override
    public void onSecondSelected(int position, String value) {
        picker.setDate(String.format("%s-%s-%s", picker.getYear(), value, picker.getDay()));
        owner.yearInput.setText(picker.getYear());
        owner.dayInput.setText(picker.getDay());
        owner.monthInput.setText(picker.getMonth());
        ((DatePickerItem) owner.items.get(index)).month = value;
        ((DatePickerItem) owner.items.get(index)).value =
                owner.yearInput.getText().toString()
                        + owner.monthInput.getText().toString()
                        + owner.dayInput.getText().toString();
    }

    /**
     * The third part is the year. As in the other handlers, value is year, month and day text
     * joined with no separator, so a four-character year with two-character month and day gives an
     * eight-character value.
     */
    @Override
    public void onThirdSelected(int position, String value) {
        picker.setDate(String.format("%s-%s-%s", value, picker.getMonth(), picker.getDay()));
        owner.yearInput.setText(picker.getYear());
        owner.dayInput.setText(picker.getDay());
        owner.monthInput.setText(picker.getMonth());
        ((DatePickerItem) owner.items.get(index)).year = value;
        ((DatePickerItem) owner.items.get(index)).value =
                owner.yearInput.getText().toString()
                        + owner.monthInput.getText().toString()
                        + owner.dayInput.getText().toString();
    }
}
