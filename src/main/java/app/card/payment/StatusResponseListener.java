/*
 * Forwards the PayCallback's result to ResourceLoader.report. The flag is false when the reply's
 * Status is 0 and true for any other status.
 */
package app.card.payment;

import app.card.data.model.PayCallback;

import com.android.volley.Response;

import org.json.JSONObject;

final class StatusResponseListener implements Response.Listener {
    private ResourceLoader owner;
    private PayCallback callback;

    StatusResponseListener(ResourceLoader resourceLoader, PayCallback payCallback) {
        this.owner = resourceLoader;
        this.callback = payCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // If the reply has no integer Status, the exception is only printed and report is never
        // called. By contrast, ErrorResponseListener always reports -1.
        try {
            if (jSONObject.getInt("Status") == 0) {
                owner.report(callback.getResult(), false);
            } else {
                owner.report(callback.getResult(), true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
