/*
 * Builds the JSON request Volley sends for a card payment, with a JSON body content type and a
 * fixed appVersion header; it also keeps the session manager it was created with.
 */
package app.card.payment;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

final class CardPaymentRequest extends JsonObjectRequest {
	
	private SessionManager manager;	

	CardPaymentRequest(SessionManager man, String url, JSONObject json, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		// Method 1 is Volley's POST, and the JSON object becomes the request body.
		super(1, url, json, listener, errorListener);
		manager = man;
	}

	@Override
	public final String getBodyContentType() {
		return "application/json";
	}
	
	@Override
    public final Map<String, String> getHeaders() {
	    Map<String, String> params = new android.support.v4.util.ArrayMap<>();
	    // Only this header is returned, so no other custom headers go with the request.
	    params.put("appVersion", "1.7");
	    return params;
	}

}
