/*
 * Closes a result dialog and forwards the payment result to PaymentManager's error listeners. The
 * result's message and code are combined with the text, reload flag and type fixed at
 * construction. It then sets host.requestState to 0 and dismisses the card-entry fragment.
 */
package com.telnono.lib.mpl.view;

import android.app.Dialog;
import android.view.View;

import app.card.model.PayResult;
import app.card.payment.PaymentManager;

final class ConfirmPayClickListener implements View.OnClickListener {


    private CardEntryFragment host;
    private Dialog dialog;
    private PayResult result;
    private String text;
    private boolean reloadFlag;
    private int type;



    ConfirmPayClickListener(CardEntryFragment host, Dialog dialog, PayResult result, String text, boolean reloadFlag, int type) {
        super();

        this.host = host;
        this.dialog = dialog;
        this.result = result;
        this.text = text;
        this.reloadFlag = reloadFlag;
        this.type = type;
    }



    @Override
    public final void onClick(View v) {

        dialog.dismiss();

        PaymentManager client = PaymentManager.getInstance(host.context);
        // Only message and code are read from result, which must be non-null here; the other
        // arguments are the values captured when the dialog was built.
        client.notifyErrorListeners(result.getMessage(), text, result.getCode(), reloadFlag, type);
        host.requestState = 0;
        host.dismiss();
    }

}
