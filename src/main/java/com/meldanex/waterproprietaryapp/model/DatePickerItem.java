package com.meldanex.waterproprietaryapp.model;

/**
 * A date row. year, month and day hold the picked parts as text; savedDate is set when the row
 * starts with a date, and value holds the joined date once one is picked.
 */
public class DatePickerItem extends FormItem {
    public String year;
    public String month;
    public String day;
    public String savedDate;
}
