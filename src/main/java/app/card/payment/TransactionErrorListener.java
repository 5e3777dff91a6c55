/*
 * Turns a failed RequestManager pay call into an item dispatch with no result, status -1, the
 * error flag set and the code from Replies.errorCode, passing owner.entries unchanged.
 */
package app.card.payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports RequestManager's failed pay call with its error code.
 */
final class TransactionErrorListener implements Response.ErrorListener {
    private RequestManager owner;

    TransactionErrorListener(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.dispatchItems(null, null, -1, true, Replies.errorCode(error), owner.entries);
    }
}
