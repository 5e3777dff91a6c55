/*
 * On click, opens an OtpInfoDialog in the context of the owning CardToCardDialog and sets its
 * window width to four fifths of the display width, with height wrapping the content.
 */
package com.telnono.lib.mpl.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telnono.lib.mpl.view.customView.OtpInfoDialog;

final class ResizedDialogOpenerB implements View.OnClickListener {

    private CardToCardDialog cardDialog;

    ResizedDialogOpenerB(CardToCardDialog cardDialog) {
        this.cardDialog = cardDialog;
    }

    @Override
    public final void onClick(View view) {

        Dialog dialog = new OtpInfoDialog(this.cardDialog.context);
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());

        // The dialog takes four fifths of the screen width
        Point size = new Point();

        Display display = ((WindowManager) this.cardDialog.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        }


        // Integer math: a 1440 px wide display gives 1440*4/5 = 1152 px. copyFrom above keeps
        // every other window attribute as the dialog created it.
        int width = (size.x * 4) / 5;
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        window.setAttributes(params);


    }


}
