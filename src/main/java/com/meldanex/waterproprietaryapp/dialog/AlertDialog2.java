/*
 * Wraps a platform AlertDialog so that its three buttons call back into this object instead of
 * closing it. Each setter registers a button with no listener and stores the callback. show must
 * come first, since it makes the buttons exist. It then gives each button an AlertButtonListener
 * that routes into onButton.
 */
package com.meldanex.waterproprietaryapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Title, message and three buttons (first, neutral, dismiss). A button runs its listener and
 * leaves the dialog open; the listener dismisses it when it should close.
 */
public class AlertDialog2 {
    final AlertDialog dialog;
    FirstButtonListener firstListener;
    NeutralListener neutralListener;
    DismissCallback dismissCallback;

    public AlertDialog2(Context context) {
        this.dialog = new AlertDialog.Builder(context).create();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void setFirstButton(String text, FirstButtonListener listener) {
        // A null listener still makes the button appear; the stored listener takes over after
        // show.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        firstListener = listener;
    }

    public void setNeutralButton(String text, NeutralListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, text, (DialogInterface.OnClickListener) null);
        neutralListener = listener;
    }

    public void setDismissButton(String text, DismissCallback callback) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        dismissCallback = callback;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
        // Runs after show because getButton has no buttons to return before the dialog is created.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new AlertButtonListener(this, DialogInterface.BUTTON_POSITIVE));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new AlertButtonListener(this, DialogInterface.BUTTON_NEUTRAL));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new AlertButtonListener(this, DialogInterface.BUTTON_NEGATIVE));
    }

    void onButton(int which) {
        // A button without its listener does nothing, and the dialog stays open, because the
        // default close-on-click has been replaced.
        if (which == DialogInterface.BUTTON_POSITIVE && firstListener != null)
            firstListener.onClick(this);
        else if (which == DialogInterface.BUTTON_NEUTRAL && neutralListener != null)
            neutralListener.onClick(this);
        else if (which == DialogInterface.BUTTON_NEGATIVE && dismissCallback != null)
            dismissCallback.onClick(this);
    }

    /**
     * Listeners call this when the dialog should close.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Each of the three callbacks receives this wrapper, so it can dismiss the dialog itself.
     */
    public interface FirstButtonListener {
        void onClick(AlertDialog2 dialog);
    }

    public interface NeutralListener {
        void onClick(AlertDialog2 dialog);
    }

    public interface DismissCallback {
        void onClick(AlertDialog2 dialog);
    }
}
