/*
 * Static helpers that each build one dialog from the app's ConfirmDialog, ListDialog or
 * AlertDialog2 classes, fill it with the given strings and callbacks, and show it at once. The
 * confirm and alert variants also allow a touch outside to cancel. Callers keep no reference to
 * the dialog, so closing it on a button press is left to the callbacks, which call dismiss() as
 * DismissOnlyListener does.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Context;
import android.graphics.Typeface;

import com.meldanex.waterproprietaryapp.dialog.AlertDialog2;
import com.meldanex.waterproprietaryapp.dialog.ConfirmDialog;
import com.meldanex.waterproprietaryapp.dialog.ListDialog;

public class DialogUtils {
    /**
     * One-button dialog whose button only dismisses it, for messages that need no follow-up
     * action.
     */
    public static void showMessageDialog(Context context, String title, String message, String positiveButtonText) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/iran.ttf");
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);
        confirmDialog.setPositiveButton(positiveButtonText, new DismissOnlyListener());
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * Same as showMessageDialog except that the caller supplies the button callback, which must
     * dismiss the dialog itself; the response handlers use this to show the trace number.
     */
    public static void showActionDialog(Context context, String title, String message, String positiveButtonText, ConfirmDialog.ConfirmCallback2 callback) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/iran.ttf");
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);
        confirmDialog.setPositiveButton(positiveButtonText, callback);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * List dialog with list style 3 and multi-choice turned on; only a cancel button is set, and
     * unlike the other helpers it leaves cancel-on-outside-touch untouched.
     */
    public static void showListDialog(Context context, String title, String message, String cancelButtonText, ConfirmDialog.ConfirmCallback2 listener) {
        ListDialog listDialog = new ListDialog(context);
        listDialog.setListStyle(3);
        listDialog.setMultiChoice(true);
        listDialog.setTitleText(title);
        listDialog.setMessage(message);
        listDialog.setCancelButton(cancelButtonText, listener);
        listDialog.show();
    }

    /**
     * Two-button variant whose positive button takes a ConfirmCallback2 and whose negative button
     * takes a ConfirmCallback, two separate callback types.
     */
    public static void showTwoButtonDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, ConfirmDialog.ConfirmCallback2 positiveCallback, ConfirmDialog.ConfirmCallback negativeCallback) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/iran.ttf");
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);
        confirmDialog.setPositiveButton(positiveButtonText, positiveCallback);
        confirmDialog.setNegativeButton(negativeButtonText, negativeCallback);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * Three-button variant on AlertDialog2, mapping positive to the first button, neutral to the
     * neutral button and negative to the dismiss button.
     */
    public static void showThreeButtonDialog(Context context, String title, String message, String positiveButtonText, String neutralButtonText, String negativeButtonText, AlertDialog2.FirstButtonListener positiveCallback, AlertDialog2.NeutralListener neutralCallback, AlertDialog2.DismissCallback negativeCallback) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/iran.ttf");
        AlertDialog2 alertDialog2 = new AlertDialog2(context);
        alertDialog2.setTitle(title);
        alertDialog2.setMessage(message);
        alertDialog2.setFirstButton(positiveButtonText, positiveCallback);
        alertDialog2.setNeutralButton(neutralButtonText, neutralCallback);
        alertDialog2.setDismissButton(negativeButtonText, negativeCallback);
        alertDialog2.setCanceledOnTouchOutside(true);
        alertDialog2.show();
    }
}
