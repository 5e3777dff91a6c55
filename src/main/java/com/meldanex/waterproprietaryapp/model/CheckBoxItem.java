package com.meldanex.waterproprietaryapp.model;

/**
 * A checkbox row: its title, checked state, key and value ("1" or "0") are the FormItem fields.
 */
public class CheckBoxItem extends FormItem {
}
