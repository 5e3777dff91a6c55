/*
 * Sends a Volley string request whose body is the parameter map turned into JSON, encrypted as one
 * string by the ApiClient's encryptWithPublicKey, and wrapped as the sole "Data" field of an outer
 * JSON object.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class BodyRequest extends com.android.volley.toolbox.StringRequest {
    final ApiClient presenter;
    final Map params;

    BodyRequest(ApiClient apiRequest, int i, String str, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorResponseListener, Map map) {
        super(i, str, responseListener, errorResponseListener);
        this.presenter = apiRequest;
        this.params = map;
    }

    @Override // com.android.volley.Request
    public byte[] getBody() {
        Map hashMap = new HashMap();
        // The encrypted text goes in unchanged; the server sees only this one field, never the
        // plain parameters.
        hashMap.put("Data", this.presenter.encryptWithPublicKey(new JSONObject(params).toString()));
        return new JSONObject(hashMap).toString().getBytes();
    }
}
