/*
 * Builds a Volley JSON request sent as a POST with the given object as its body and an
 * application/json content type. Unlike AppVersionRequest, it adds no headers of its own.
 */
package app.card.payment;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

final class JsonPostRequest extends JsonObjectRequest {
    private ResourceLoader owner;

    JsonPostRequest(ResourceLoader resourceLoader, String targetUrl, JSONObject jsonObject,
                           Response.Listener responseListener, Response.ErrorListener errorResponseListener) {
        // Method code 1 is Volley's Request.Method.POST.
        super(1, targetUrl, jsonObject, responseListener, errorResponseListener);
        owner = resourceLoader;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }
}
