/*
 * Shows the static mpl_otpinfo_view layout in a title-less dialog that closes when its dismissBtn
 * view is tapped.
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

import com.telnono.lib.mpl.R;

public final class OtpInfoDialog extends Dialog implements View.OnClickListener {

    public OtpInfoDialog(Context context) {
        super(context);
        // A transparent window background means only the layout's own drawing is visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onClick(View v) {


        this.dismiss();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why it follows super.onCreate directly.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.mpl_otpinfo_view);
        ((RelativeLayout) this.findViewById(R.id.dismissBtn)).setOnClickListener(this);
    }
}
