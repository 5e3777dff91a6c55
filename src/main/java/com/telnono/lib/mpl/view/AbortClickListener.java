package com.telnono.lib.mpl.view;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The payer refused to go on on a rooted device: closes the card-to-card screen with result 3 and
 * the error code.
 */
final class AbortClickListener implements DialogInterface.OnClickListener {
    private CardToCardInitiator initiator;
    private int errorCode;

    AbortClickListener(CardToCardInitiator initiator, int errorCode) {
        this.initiator = initiator;
        this.errorCode = errorCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("errorType", errorCode);
        intent.putExtra("OrderID", CardToCardInitiator.orderId);
        initiator.setResult(3, intent);
        initiator.finish();
    }
}
