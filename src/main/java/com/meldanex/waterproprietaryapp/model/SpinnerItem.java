package com.meldanex.waterproprietaryapp.model;

import java.util.ArrayList;

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

/**
 * A spinner row. items holds the choices' codes, text the shown name of the choice and value its
 * code; spinnerKey names the row when the form is submitted, and listener is the searchable
 * dialog that lists the choices.
 */
public class SpinnerItem extends FormItem {
    public String hint;
    public ArrayList<String> items;
    public String text;
    public String spinnerKey;
    public SpinnerDialog listener;
}
