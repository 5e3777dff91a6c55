/*
 * Posts the payment body built by submitPayment as application/json. Like CardInfoRequest, it
 * replaces the header map with a single appVersion entry.
 */
package app.card.payment;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import org.json.JSONObject;

final class PayRequest extends JsonObjectRequest {
    private PaymentClient client;

    PayRequest(PaymentClient client, String url, JSONObject requestData, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, url, requestData, listener, errorListener);
        this.client = client;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built anew on each call, so every retry or later request gets its own map.
        Map<String, String> mHeaders = new android.support.v4.util.ArrayMap<>();
        mHeaders.put("appVersion", "1.7");
        return mHeaders;
    }
}
