/*
 * Posts the card-info body as application/json and adds an appVersion header. The map returned by
 * getHeaders is the only set of extra headers Volley sends with this request.
 */
package app.card.payment;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

final class CardInfoRequest extends JsonObjectRequest {
    private PaymentClient client;

    CardInfoRequest(PaymentClient client, String url, JSONObject requestData, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, url, requestData, listener, errorListener);
        this.client = client;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so a change made to one returned map does not carry
        // into the next request.
        Map<String, String> headers = new android.support.v4.util.ArrayMap<>();
        headers.put("appVersion", "1.7");
        return headers;
    }
}
