/*
 * Ties the consent checkbox to the alias field of AddNewSubcriptActivity: checking it locks the
 * field and fills it with fileNumber, and unchecking unlocks it.
 */
package com.meldanex.waterproprietaryapp;

import net.igenius.customcheckbox.CustomCheckBox;

class ConsentCheckBoxListener implements CustomCheckBox.OnCheckedChangeListener {
    final AddNewSubcriptActivity activity;

    ConsentCheckBoxListener(AddNewSubcriptActivity addNewSubcriptActivity) {
        this.activity = addNewSubcriptActivity;
    }

    @Override
    public void onCheckedChanged(CustomCheckBox customCheckBox, boolean z) {
        if (z) {
            this.activity.aliasInput.setEnabled(false);
            this.activity.aliasInput.setText(this.activity.fileNumber);
        }
        if (z) {
            return;
        }
        // Unchecking leaves the copied file number in the field.
        this.activity.aliasInput.setEnabled(true);
    }
}
