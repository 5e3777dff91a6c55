/*
 * Volley string request that sends the given body map serialized as one JSON object and supplies
 * the given header map as its request headers. The response and error listeners pass straight
 * through to StringRequest.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.Map;

import org.json.JSONObject;

class JsonBodyRequest extends com.android.volley.toolbox.StringRequest {
    final ApiClient api;
    final Map body;
    final Map headers;

    JsonBodyRequest(ApiClient apiclient, int i, String s, com.android.volley.Response.Listener<String> latest, com.android.volley.Response.ErrorListener errListen, Map map, Map map1)
    {
        super(i, s,  latest, errListen);
        api = apiclient;
        body = map;
        headers = map1;
    }

    @Override
    public byte[] getBody()
    {
        // getBytes() encodes with the platform default charset.
        return (new JSONObject(body)).toString().getBytes();
    }

    @Override
    public String getBodyContentType()
    {
        // Declares the body as JSON to match the serialization in getBody().
        return "application/json";
    }

    @Override
    public Map<String, String> getHeaders()
    {
        return headers;
    }
}
