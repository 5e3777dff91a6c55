/*
 * Parses the session reply through Replies.session and passes the result and its status to
 * SessionManager's handlers, or code 11001 if parsing fails.
 */
package app.card.payment;

import app.card.model.PayResult;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands the session reply to SessionManager's handlers; an unreadable reply counts as error 11001.
 */
final class TokenSuccessListener implements Response.Listener {
    private SessionManager session;

    TokenSuccessListener(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            PayResult result = Replies.session((JSONObject) response);
            // The dispatch is inside the try, so a handler that throws causes a second notify with
            // 11001.
            session.notifyHandlers(result, result.getStatus(), false, -1);
        } catch (Exception e) {
            e.printStackTrace();
            session.notifyHandlers(null, -1, true, 11001);
        }
    }
}
