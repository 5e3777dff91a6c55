/*
 * Parses PaymentManager's pay reply through Replies.pay, which refills owner.cards with the
 * receipt rows. It then notifies with error false and code -1.
 */
package app.card.payment;

import app.card.model.PayResult;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands PaymentManager's pay reply to its extended listeners; an unreadable reply counts as error
 * 11001.
 */
final class PayInfoResponseListener implements Response.Listener {
    private PaymentManager owner;

    PayInfoResponseListener(PaymentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // If Message or Status is missing, the exception comes before the list is cleared, so
            // the error notice below carries the previous rows.
            PayResult result = Replies.pay((JSONObject) response, owner.cards);
            owner.notifyExtendedListeners(result, result.getMessage(), result.getStatus(), false, -1, owner.cards);
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyExtendedListeners(null, null, -1, true, 11001, owner.cards);
        }
    }
}
