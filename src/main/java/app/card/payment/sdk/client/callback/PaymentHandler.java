package app.card.payment.sdk.client.callback;

import com.telnono.lib.mpl.data.model.CardToCardData;

/**
 * Hears the card-to-card card-info call: the session data, and 0 or the error code.
 */
public interface PaymentHandler {
    void handlePaymentResult(CardToCardData cardToCardData, int errorCode);
}
