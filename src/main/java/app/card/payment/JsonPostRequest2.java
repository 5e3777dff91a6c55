/*
 * Volley JSON POST request that sends its body as application/json and adds an appVersion header
 * of 1.7. Responses and errors go to the listeners the caller passes in.
 */
package app.card.payment;

import java.util.Map;

import org.json.JSONObject;

final class JsonPostRequest2 extends com.android.volley.toolbox.JsonObjectRequest {
    private PaymentClient owner;

    JsonPostRequest2(PaymentClient paymentClient, String url, JSONObject body, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        // Method 1 is POST.
        super(1, url, body, listener, errorListener);
        this.owner = paymentClient;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so appVersion is the only header sent and nothing from
        // the base class headers is merged in.
        Map<String, String> headers = new android.support.v4.util.ArrayMap<>();
        headers.put("appVersion", "1.7");
        return headers;
    }
}
