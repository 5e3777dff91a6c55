/*
 * A dialog button handler that ends the card-to-card activity: it puts error 201 and the static
 * orderId into an intent, sets result 2 and finishes.
 */
package com.telnono.lib.mpl.view;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The payer cancelled while the card-to-card session loads: closes with result 2, error 201.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    private CardToCardInitiator initiator;

    CancelClickListener(CardToCardInitiator initiator) {
        this.initiator = initiator;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("errorType", 201);
        // orderId is static, so this sends whatever value CardToCardInitiator holds when the
        // button is pressed.
        intent.putExtra("OrderID", CardToCardInitiator.orderId);
        initiator.setResult(2, intent);
        initiator.finish();
    }
}
