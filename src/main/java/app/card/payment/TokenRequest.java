/*
 * Builds the session call as a Volley JSON POST that carries a fixed appVersion header, with the
 * owner stored alongside the request.
 */
package app.card.payment;

import android.support.v4.util.ArrayMap;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * The session call of SessionManager, RequestManager and PaymentClient2: a JSON POST with the
 * appVersion header.
 */
final class TokenRequest extends JsonObjectRequest {
    private Object owner;

    TokenRequest(Object owner, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, url, body, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map on each call holds only the appVersion header.
        Map<String, String> headers = new ArrayMap<>();
        headers.put("appVersion", "1.7");
        return headers;
    }
}
