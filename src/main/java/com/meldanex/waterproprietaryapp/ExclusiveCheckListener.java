/*
 * Keeps two custom checkboxes from both staying checked: when the box this listener watches turns
 * on, the partner box held in box is switched off with animation.
 */
package com.meldanex.waterproprietaryapp;

import net.igenius.customcheckbox.CustomCheckBox;

class ExclusiveCheckListener implements CustomCheckBox.OnCheckedChangeListener{
    final SearchFileNumberActivity activity;
    final CustomCheckBox box;
    ExclusiveCheckListener(SearchFileNumberActivity searchFileNumberActivity, CustomCheckBox check){
        activity = searchFileNumberActivity;
        box = check;
    }

    @Override
    public void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked) {
        if (isChecked && box.isChecked())
            box.setChecked(false, true);
        if (!isChecked && box.isChecked())
            box.setChecked(true, true);
    }
}
