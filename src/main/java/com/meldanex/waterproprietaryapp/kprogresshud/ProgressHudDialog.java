/*
 * show builds a new dialog and view on each call and starts the animations once the dialog is up;
 * dismiss stops them before closing.
 */
package com.meldanex.waterproprietaryapp.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The progress HUD: a dialog that cannot be cancelled and shows the animated BottleLoadingView
 * until dismiss is called.
 */
public class ProgressHudDialog {
    Dialog dialog;
    BottleLoadingView bottleView;

    public void show(Context context) {
        bottleView = new BottleLoadingView(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bottleView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and touches outside won't close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
        bottleView.startAnimations();
    }

    public void dismiss() {
        // Does nothing before show or once already closed.
        if (dialog != null && dialog.isShowing()) {
            bottleView.stopAnimations();
            dialog.dismiss();
        }
    }
}
