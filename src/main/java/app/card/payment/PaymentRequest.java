/*
 * Volley POST request (method 1) that PaymentManager uses for card-list and pay-info calls. It
 * sends a JSON body with an appVersion header in place of the default headers.
 */
package app.card.payment;

import android.support.v4.util.ArrayMap;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

final class PaymentRequest extends JsonObjectRequest {
    private PaymentManager owner;

    PaymentRequest(PaymentManager owner, String url, JSONObject requestJson, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, url, requestJson, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> map = new ArrayMap<>();
        map.put("appVersion", "1.7");
        return map;
    }
}
