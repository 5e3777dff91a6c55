/*
 * Shows the message given to the constructor in the resultTxt view of mpl_otpresult_view, inside a
 * title-less dialog that closes when dismissBtn is tapped.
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

public final class OtpResultDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept until onCreate, because the text view that shows it exists only after setContentView.
     */
    private String message;

    public OtpResultDialog(Context context, String message) {
        super(context);
        this.message = message;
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
        this.setContentView(R.layout.mpl_otpresult_view);
        // The cast requires dismissBtn to be a RelativeLayout, although only View methods are used
        // on it afterwards.
        View dismissBtn = (RelativeLayout) this.findViewById(R.id.dismissBtn);
        ((TextView) this.findViewById(R.id.resultTxt)).setText(this.message);
        dismissBtn.setOnClickListener(this);
    }
}
