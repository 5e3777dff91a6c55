/*
 * Makes two custom checkboxes act as exclusive choices: when the box this listener watches becomes
 * checked, the stored other box is unchecked with animation.
 */
package com.meldanex.waterproprietaryapp;

import net.igenius.customcheckbox.CustomCheckBox;

class CheckBoxChangeListener2 implements CustomCheckBox.OnCheckedChangeListener {
    final SearchFileNumberActivity activity;
    final CustomCheckBox checkBox;

    CheckBoxChangeListener2(SearchFileNumberActivity activity, CustomCheckBox checkBox) { this.activity = activity; this.checkBox = checkBox; }

    @Override
    public void onCheckedChanged(CustomCheckBox buttonView, boolean isChecked) {
        // Example: ticking box A while box B is ticked clears B; if B is already clear, nothing
        // changes.
        if (isChecked && checkBox.isChecked())
            checkBox.setChecked(false, true);
        if (!isChecked && checkBox.isChecked())
            checkBox.setChecked(true, true);

    }
}
