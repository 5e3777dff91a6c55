package app.card.payment;

import app.card.model.PayResult;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands SessionManager's pay reply (encrypted receipt, message, status, rows) to its listeners;
 * an unreadable reply counts as error 11001.
 */
final class CardSuccessListener implements Response.Listener {
    private SessionManager session;

    CardSuccessListener(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            PayResult result = Replies.pay((JSONObject) response, session.items);
            session.notifyListeners((String) result.getData(), result.getMessage(), result.getStatus(), false, -1, session.items);
        } catch (Exception e) {
            e.printStackTrace();
            session.notifyListeners(null, null, -1, true, 11001, session.items);
        }
    }
}
