/*
 * Builds RequestManager's pay call as a Volley JSON POST with a fixed appVersion header, keeping
 * the owner and the PayInfo with the request.
 */
package app.card.payment;

import android.support.v4.util.ArrayMap;
import app.card.model.PayInfo;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * RequestManager's pay call: a JSON POST with the appVersion header, keeping the PayInfo it
 * carries.
 */
final class TransactionRequest extends JsonObjectRequest {
    private RequestManager owner;
    private PayInfo payInfo;

    TransactionRequest(RequestManager owner, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener, PayInfo payInfo) {
        // Method 1 is POST. payInfo is only stored here; the body sent is the JSONObject passed
        // in.
        super(1, url, body, listener, errorListener);
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new ArrayMap<>();
        // Only this header is set, in a new map on each call.
        headers.put("appVersion", "1.7");
        return headers;
    }
}
