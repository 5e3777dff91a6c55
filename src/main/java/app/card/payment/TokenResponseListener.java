/*
 * Parses a session reply with Replies.session and hands it to the PaymentClient2 or RequestManager
 * the listener was built for. A parse failure sends null, status -1, error true and code 11001
 * instead.
 */
package app.card.payment;

import app.card.model.PayResult;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands the session reply to PaymentClient2's or RequestManager's session listeners; an
 * unreadable reply counts as error 11001.
 */
final class TokenResponseListener implements Response.Listener {
    private PaymentClient2 client;
    private RequestManager manager;

    TokenResponseListener(PaymentClient2 client) {
        this.client = client;
    }

    TokenResponseListener(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(Object response) {
        PayResult result;
        try {
            // Only the parse sits inside the try, so an exception thrown by a listener during
            // dispatch is not reported as 11001.
            result = Replies.session((JSONObject) response);
        } catch (Exception e) {
            e.printStackTrace();
            // Each constructor sets one owner; client is checked first, and the other branch
            // assumes manager.
            if (client != null) {
                client.dispatchStatus(null, null, -1, true, 11001);
            } else {
                manager.dispatchCallbacks(null, null, -1, true, 11001);
            }
            return;
        }
        if (client != null) {
            client.dispatchStatus(result, result.getMessage(), result.getStatus(), false, -1);
        } else {
            manager.dispatchCallbacks(result, result.getMessage(), result.getStatus(), false, -1);
        }
    }
}
