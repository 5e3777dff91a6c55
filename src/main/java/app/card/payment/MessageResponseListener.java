/*
 * Reads the Message string and Status integer from a JSON reply and passes them to the
 * VerifyCallback unchanged.
 */
package app.card.payment;

import app.card.payment.listener.VerifyCallback;

import com.android.volley.Response;

import org.json.JSONObject;

final class MessageResponseListener implements Response.Listener {
    private ResourceLoader owner;
    private VerifyCallback callback;

    MessageResponseListener(ResourceLoader resourceLoader, VerifyCallback verifyCallback) {
        owner = resourceLoader;
        callback = verifyCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // If either field is missing or has the wrong type, the catch prints the trace and reports
        // a fixed Persian message with status -2, so the callback still hears back exactly once.
        try {
            callback.onVerify(jSONObject.getString("Message"), jSONObject.getInt("Status"));
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onVerify("خطای ناشناخته", -2);
        }
    }
}
