package com.meldanex.waterproprietaryapp;

import net.igenius.customcheckbox.CustomCheckBox;

/**
 * Reacts to changes of one box, and acts only while the paired checkBox is checked.
 */
class CheckBoxChangeListener2 implements CustomCheckBox.a_2 {
    final SearchFileNumberActivity activity;
    final CustomCheckBox checkBox;

    CheckBoxChangeListener2(SearchFileNumberActivity activity, CustomCheckBox checkBox) { this.activity = activity; this.checkBox = checkBox; }

    @Override
    public void a(CustomCheckBox buttonView, boolean isChecked) {
        // Both conditions require the paired box to be checked; if it is unchecked, nothing
        // happens.
        if (isChecked && checkBox.isChecked())
            checkBox.a(false, true);
        if (!isChecked && checkBox.isChecked())
            checkBox.a(true, true);

    }
}
