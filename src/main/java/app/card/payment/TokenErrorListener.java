/*
 * Routes a failed session call to whichever owner the listener was built with, using the code from
 * Replies.errorCode, status -1 and no result.
 */
package app.card.payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed session call of SessionManager, RequestManager or PaymentClient2 with its
 * error code.
 */
final class TokenErrorListener implements Response.ErrorListener {
    private SessionManager session;
    private RequestManager manager;
    private PaymentClient2 client;

    TokenErrorListener(SessionManager session) {
        this.session = session;
    }

    TokenErrorListener(RequestManager manager) {
        this.manager = manager;
    }

    TokenErrorListener(PaymentClient2 client) {
        this.client = client;
    }

    /**
     * Each constructor sets exactly one owner, so only one branch applies. SessionManager's
     * handlers take no message argument; the other two owners receive a null one.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int code = Replies.errorCode(error);
        if (session != null) {
            session.notifyHandlers(null, -1, true, code);
        } else if (manager != null) {
            manager.dispatchCallbacks(null, null, -1, true, code);
        } else {
            client.dispatchStatus(null, null, -1, true, code);
        }
    }
}
