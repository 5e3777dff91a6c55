/*
 * A ConfirmDialog with renamed setters: one for the title, and one for a cancel button mapped to
 * the negative button.
 */
package com.meldanex.waterproprietaryapp.dialog;

import android.content.Context;

/**
 * A ConfirmDialog whose one button is the cancel button.
 */
public class ListDialog extends ConfirmDialog {
    int listStyle;
    boolean multiChoice;

    public ListDialog(Context context) {
        super(context);
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /**
     * The callback runs on press and must dismiss the dialog itself; a null callback keeps the
     * default close.
     */
    public void setCancelButton(String text, ConfirmCallback2 listener) {
        setNegativeButton(text, listener);
    }

    public interface ListItemListener extends ConfirmCallback2 {
    }
}
