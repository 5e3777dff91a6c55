/*
 * Keeps one checkbox row of the service form in sync: checking sets that item's checked flag to
 * true and its value to "1", unchecking sets false and "0", and either change reports the new
 * state through the onCancelCallback of the adapter's context, which must be a ServiceActivity or
 * the cast throws.
 */
package com.meldanex.waterproprietaryapp;

import net.igenius.customcheckbox.CustomCheckBox;

class CheckBoxChangeListener implements CustomCheckBox.OnCheckedChangeListener {
    final ServiceFormAdapter owner;

    final int index;

    CheckBoxChangeListener(ServiceFormAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked) {
        if (isChecked) {
            owner.items.get(index).checked = true;
            owner.items.get(index).value = "1";
            ((ServiceActivity) owner.context).onCancelCallback.onResult(true);
        }
        if (!isChecked) {
            owner.items.get(index).checked = false;
            owner.items.get(index).value = "0";
            ((ServiceActivity) owner.context).onCancelCallback.onResult(false);
        }
    }
}
