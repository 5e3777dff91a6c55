package com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.contentimpl.labellist;

/** Marks the screen that owns a floating action button's label list. */
public interface OnRapidFloatingActionContentLabelListListener {
}
