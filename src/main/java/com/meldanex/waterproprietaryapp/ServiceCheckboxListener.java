/*
 * Mirrors one checkbox into its CheckBoxItem in ServiceFormAdapter.items, setting checked and a
 * value of "1" or "0", and forwards the new state to the ServiceActivity cancelListener.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.model.CheckBoxItem;

import net.igenius.customcheckbox.CustomCheckBox;

class ServiceCheckboxListener implements CustomCheckBox.OnCheckedChangeListener {

    final ServiceFormAdapter owner;
    final int index;

    ServiceCheckboxListener(ServiceFormAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CustomCheckBox checkBox, boolean checked) {
        // owner.context must be a ServiceActivity, or the cast throws after the item has already
        // been updated.
        if (checked) {
            ((CheckBoxItem) owner.items.get(index)).checked = true;
            ((CheckBoxItem) owner.items.get(index)).value = "1";
            ((ServiceActivity) owner.context).cancelListener.onResult(true);
        }
        if (!checked) {
            ((CheckBoxItem) owner.items.get(index)).checked = false;
            ((CheckBoxItem) owner.items.get(index)).value = "0";
            ((ServiceActivity) owner.context).cancelListener.onResult(false);
        }
    }
}
