package com.meldanex.waterproprietaryapp.App;

import java.util.Map;

import org.json.JSONObject;

class JsonBodyRequest extends c.b.a.a.o {
    final ApiClient api;
    final Map body;
    final Map headers;

    JsonBodyRequest(ApiClient apiclient, int i, String s, c.b.a.t.b_2<String> latest, c.b.a.t.a_2 errListen, Map map, Map map1)
    {
        super(i, s,  latest, errListen);
        api = apiclient;
        body = map;
        headers = map1;
    }

    @Override
    public byte[] c()
    {
        // The body map is serialized as a JSON object and encoded with the platform default
        // charset.
        return (new JSONObject(body)).toString().getBytes();
    }

    @Override
    public String d()
    {
        // Declares the body as JSON to match the serialization in c().
        return "application/json";
    }

    @Override
    public Map<String, String> g()
    {
        // The caller's header map is returned as it is.
        return headers;
    }
}
