/*
 * A dialog button handler for the rooted-device warning. It stores "yes" under "rooted" in the
 * private preferences, passes the card data to CardStorage and then opens the payment dialog with
 * the initiator's static token and orderId.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.card.payment.sdk.client.util.CardStorage;
import com.telnono.lib.mpl.data.model.CardToCardData;

/**
 * The payer chose to go on on a rooted device: remembers the choice, keeps the cards and shows
 * the card-to-card dialog.
 */
final class ContinueClickListener implements DialogInterface.OnClickListener {
    private CardToCardInitiator initiator;
    private CardToCardData cardToCardData;

    ContinueClickListener(CardToCardInitiator initiator, CardToCardData cardToCardData) {
        this.initiator = initiator;
        this.cardToCardData = cardToCardData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = initiator.getSharedPreferences("pec.root.satate", Context.MODE_PRIVATE).edit();
        editor.putString("rooted", "yes");
        // apply writes in the background. PaymentInitiator skips its rooted warning when this same
        // preference file holds "yes".
        editor.apply();
        CardStorage.store(cardToCardData.getCardData());
        initiator.showPaymentDialog(CardToCardInitiator.token, CardToCardInitiator.orderId, cardToCardData);
    }
}
