package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class BodyRequest extends c.b.a.a.o {
    final ApiRequest presenter;
    final Map params;

    BodyRequest(ApiRequest apiRequest, int i, String str, c.b.a.t.b_2 responseListener, c.b.a.t.a_2 errorResponseListener, Map map) {
        super(i, str, responseListener, errorResponseListener);
        this.presenter = apiRequest;
        this.params = map;
    }

    /**
     * The body is the params serialized to JSON, passed through encodeData, and wrapped as
     * {"Data": ...}.
     */
    @Override // c.b.a.a.o
    public byte[] c() {
        Map hashMap = new HashMap();
        hashMap.put("Data", this.presenter.encodeData(new JSONObject(params).toString()));
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return new JSONObject(hashMap).toString().getBytes();
    }
}
