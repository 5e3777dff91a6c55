package com.meldanex.waterproprietaryapp.model;

/**
 * One row of a service form. type picks the row layout in ServiceFormAdapter ("edittext",
 * "spinner", "button", "checkbox", "datepicker", "label", ...); key names the row when the form is
 * validated and submitted.
 */
public class FormItem {
    public String type;
    public String title;
    public String key;
    public String value;
    public boolean required;
    public boolean enabled;
    public boolean checked;
}
