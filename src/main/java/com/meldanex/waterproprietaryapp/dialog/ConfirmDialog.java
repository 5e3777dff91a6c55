/*
 * Wraps a platform AlertDialog whose buttons are registered with no listener and given a stored
 * callback. After show, each button that has a callback gets a ButtonClickListener, which passes
 * this dialog to that callback.
 */
package com.meldanex.waterproprietaryapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Title, message and up to two buttons. A button runs its callback and leaves the dialog open;
 * the callback dismisses it when it should close.
 */
public class ConfirmDialog {
    final AlertDialog dialog;
    ConfirmCallback2 positiveCallback;
    ConfirmCallback2 negativeCallback;

    public ConfirmDialog(Context context) {
        this.dialog = new AlertDialog.Builder(context).create();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void setPositiveButton(String text, ConfirmCallback2 callback) {
        // Registering with a null listener makes the button appear; the callback is attached in
        // show.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        positiveCallback = callback;
    }

    public void setNegativeButton(String text, ConfirmCallback2 callback) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        negativeCallback = callback;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * A button setter called after show stores its callback but never attaches it.
     */
    public void show() {
        dialog.show();
        // The buttons exist once shown; their own listeners replace the default close-on-click.
        if (positiveCallback != null)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ButtonClickListener(this, positiveCallback));
        // A button set with a null callback keeps the default handling and closes the dialog when
        // pressed.
        if (negativeCallback != null)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ButtonClickListener(this, negativeCallback));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ConfirmCallback2 {
        void onConfirm(ConfirmDialog dialog);
    }

    /**
     * These three add nothing to ConfirmCallback2, so an implementation of any of them can be
     * passed to either button.
     */
    public interface ConfirmCallback extends ConfirmCallback2 {
    }

    public interface OnConfirmListener extends ConfirmCallback2 {
    }

    public interface CancelCallback extends ConfirmCallback2 {
    }
}
