/*
 * A form row that adds a fixed text to the FormItem fields.
 */
package com.meldanex.waterproprietaryapp.model;

public class LabelItem extends FormItem {
    public String text;
}
