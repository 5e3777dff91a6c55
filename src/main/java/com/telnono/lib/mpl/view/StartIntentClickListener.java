/*
 * Dialog button handler that launches the intent given at construction through the context of the
 * owner's host; this class passes the intent on without changing it.
 */
package com.telnono.lib.mpl.view;

import android.content.DialogInterface;
import android.content.Intent;

final class StartIntentClickListener implements android.content.DialogInterface.OnClickListener {

    private Intent intent;

    private PaymentDialogController owner;

    StartIntentClickListener(PaymentDialogController paymentDialogController, Intent intent) {
        super();
        this.owner = paymentDialogController;
        this.intent = intent;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.host.context.startActivity(this.intent);
    }

}
