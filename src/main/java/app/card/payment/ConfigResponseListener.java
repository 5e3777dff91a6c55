/*
 * Parses PaymentClient2's pay reply through Replies.pay, which refills owner.entries with the
 * receipt rows. It then dispatches the result with error false and code -1.
 */
package app.card.payment;

import app.card.model.PayResult;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands PaymentClient2's pay reply to its result listeners; an unreadable reply counts as error
 * 11001.
 */
final class ConfigResponseListener implements Response.Listener {
    private PaymentClient2 owner;

    ConfigResponseListener(PaymentClient2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // If Message or Status is missing, the exception comes before the list is cleared, so
            // the error dispatch below carries the previous rows.
            PayResult result = Replies.pay((JSONObject) response, owner.entries);
            owner.dispatchResults(result, result.getMessage(), result.getStatus(), false, -1, owner.entries);
        } catch (Exception e) {
            e.printStackTrace();
            owner.dispatchResults(null, null, -1, true, 11001, owner.entries);
        }
    }
}
