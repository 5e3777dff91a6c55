/*
 * Asks for confirmation before an OTP step. In the default mode the submit button calls
 * callback.onSubmit through SubmitClickListener and then closes the dialog, while the dismiss
 * button only closes it. With giftCard set, onCreate turns the layout into a one-button notice:
 * the dismiss button is hidden, the content text becomes the harimGiftCard string, and the submit
 * button only closes the dialog.
 */
package com.telnono.lib.mpl.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnono.lib.mpl.R;
import com.telnono.lib.mpl.view.customView.callback.PreOtpCallback;

public final class PreOtpDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private boolean giftCard;
    /**
     * Package-private so that SubmitClickListener can call onSubmit on it.
     */
    PreOtpCallback callback;

    public PreOtpDialog(Context context, boolean giftCard, PreOtpCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.giftCard = giftCard;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onClick(View v) {


        this.dismiss();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.mpl_preotp_view);
        View dismissButton = (RelativeLayout) this.findViewById(R.id.dismissBtn);
        View submitButton = (RelativeLayout) this.findViewById(R.id.submitBtn);
        dismissButton.setOnClickListener(this);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // Setting a second listener on submitButton replaces the SubmitClickListener set above, so
        // in gift-card mode this dialog does not call onSubmit.
        if (this.giftCard) {

            TextView submitText = (TextView) this.findViewById(R.id.submitTxt);
            TextView dialogContent = (TextView) this.findViewById(R.id.dialog_content);
            submitText.setText("خُب");
            // Sets the width in pixels on the existing layout params; the change takes effect at
            // the dialog's first layout pass, which comes after onCreate.
            submitButton.getLayoutParams().width = 280;
            submitButton.setOnClickListener(new DismissClickListener(this));
            dismissButton.setVisibility(View.GONE);
            dialogContent.setText(R.string.harimGiftCard);
        }
    }
}
