/*
 * Builds a Volley JSON request sent as a POST (method code 1), with an application/json body type
 * and a fixed appVersion header of 1.7. The ResourceLoader passed in is stored but not read in
 * this class.
 */
package app.card.payment;

import android.support.v4.util.ArrayMap;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

final class AppVersionRequest extends JsonObjectRequest {
    private ResourceLoader owner;

    AppVersionRequest(ResourceLoader resourceLoader, String str, JSONObject jSONObject,
                             Response.Listener responseListener, Response.ErrorListener errorResponseListener) {
        super(1, str, jSONObject, responseListener, errorResponseListener);
        owner = resourceLoader;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is returned on each call, and the base class headers are never fetched, so
        // appVersion is the only header this override supplies.
        Map<String, String> headers = new ArrayMap<>();
        headers.put("appVersion", "1.7");
        return headers;
    }
}
