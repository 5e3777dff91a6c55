/*
 * Drives the payment step of CardEntryFragment through dialogs, each sized to four fifths of the
 * display width with wrapped height. A click checks the card number and opens PreOtpDialog with a
 * gift flag. onSubmit opens CaptchaDialog for the typed or fixed card, and onResult shows
 * OtpResultDialog and finishes the entry on status 0. This object is the callback passed to
 * PreOtpDialog and CaptchaDialog, and the state it reads lives in the fragment and its static
 * fixedPan and presetPan.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.card.payment.sdk.AnimResources;
import com.telnono.lib.mpl.service.model.CaptchaOptions;

import com.telnono.lib.mpl.view.customView.OtpResultDialog;
import com.telnono.lib.mpl.view.customView.CaptchaDialog;
import com.telnono.lib.mpl.view.customView.PreOtpDialog;
import com.telnono.lib.mpl.view.customView.callback.CaptchaResultCallback;
import com.telnono.lib.mpl.view.customView.callback.PreOtpCallback;

final class PaymentActionListener implements View.OnClickListener, CaptchaResultCallback, PreOtpCallback {


    private CardEntryFragment cardEntry;


    PaymentActionListener(CardEntryFragment cardEntry) {
        this.cardEntry = cardEntry;
    }

    @Override
    public final void onSubmit() {

        // With a fixed card the preset number is used; otherwise the typed text is used with its
        // dashes removed, e.g. 1234-5678-1234-5678 becomes 1234567812345678.
        String pan = CardEntryFragment.fixedPan ? CardEntryFragment.presetPan : this.cardEntry.panInput.getText().toString().replaceAll("-", "");
        CaptchaOptions captchaOptions = new CaptchaOptions(CardEntryFragment.fixedPan, pan, this.cardEntry.amount, null);
        Dialog dialog = new CaptchaDialog(this.cardEntry.context, captchaOptions, this);
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        Point size = new Point();

        Display display = ((WindowManager) this.cardEntry.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        }


        // Integer math: a 1080 px wide display gives 1080*4/5 = 864 px; copyFrom above keeps the
        // other attributes.
        int width = (size.x * 4) / 5;
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }

    /**
     * The result dialog cannot be cancelled by back or by an outside touch. Only status 0 also
     * ends the card entry; any other status leaves the fragment open.
     */
    @Override
    public final void onResult(String message, int status) {
        Dialog dialog = new OtpResultDialog(this.cardEntry.context, message);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        Point size = new Point();


        Display display = ((WindowManager) this.cardEntry.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        }


        int width = (size.x * 4) / 5;
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        if (status == 0) {
            this.cardEntry.finishEntry();
        }


    }

    @Override
    public final void onClick(View view) {
        // Without a fixed card, text shorter than 19 characters counts as no card: a toast is
        // shown and the field shakes. The text still holds dashes at this point, and onSubmit
        // strips them.
        if (!CardEntryFragment.fixedPan && this.cardEntry.panInput.getText().length() < 19) {
            Toast.makeText(this.cardEntry.context, "مشتری گرامی، لطفا ابتدا شماره کارت خود را وارد و یا انتخاب نمایید.", Toast.LENGTH_SHORT).show();
            Animation shake = AnimationUtils.loadAnimation(this.cardEntry.context, AnimResources.wrong_field);
            this.cardEntry.panInput.startAnimation(shake);
        } else {


            boolean is_gift = false;
            if (!CardEntryFragment.fixedPan) {
                // The gift check reads index 7 of the dashed text, which is the seventh digit: for
                // 1234-5628-... it is 2, so is_gift is true. A fixed card is never treated as a
                // gift.
                String isgifttemp = this.cardEntry.panInput.getText().toString().substring(7, 8);
                is_gift = (isgifttemp.equals("2") || isgifttemp.equals("3"));
            }

            Dialog dialog = new PreOtpDialog(this.cardEntry.context, is_gift, PaymentActionListener.this);
            dialog.show();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            // The dialog takes four fifths of the screen width
            Point size = new Point();

            Display display = ((WindowManager) this.cardEntry.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(size);
            }


            int width = (size.x * 4) / 5;
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;


            window.setAttributes(params);
        }
    }
}
