/*
 * Sends the destination-card body as a POST (Volley method code 1) with an application/json
 * content type; PaymentClient.queryDestCard supplies the URL and listeners.
 */
package app.card.payment;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

final class DestCardRequest extends JsonObjectRequest {
    private PaymentClient client;

    DestCardRequest(PaymentClient client, String url, JSONObject requestData, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, url, requestData, listener, errorListener);
        this.client = client;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }
}
