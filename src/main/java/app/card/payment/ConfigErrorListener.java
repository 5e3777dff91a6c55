/*
 * Turns a failed PaymentClient2 pay call into a result dispatch with no result, status -1, the
 * error flag set and the code from Replies.errorCode, passing owner.entries unchanged.
 */
package app.card.payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports PaymentClient2's failed pay call with its error code.
 */
final class ConfigErrorListener implements Response.ErrorListener {
    private PaymentClient2 owner;

    ConfigErrorListener(PaymentClient2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.dispatchResults(null, null, -1, true, Replies.errorCode(error), owner.entries);
    }
}
