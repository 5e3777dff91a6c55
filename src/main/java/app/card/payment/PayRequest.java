package app.card.payment;

import java.util.Map;

import c.b.a.a.l_2;
import c.b.a.t.a_2;
import c.b.a.t.b_2;
import org.json.JSONObject;

final class PayRequest extends l_2 {
    private PaymentClient client;

    PayRequest(PaymentClient client, String url, JSONObject requestData, b_2 listener, a_2 errorListener) {
        super(1, url, requestData, listener, errorListener);
        this.client = client;
    }

    @Override
    public final String d() {
        return "application/json";
    }

    @Override
    public final Map<String, String> g() {
        Map<String, String> mHeaders = new a.b.g.h.b_2<>();
        mHeaders.put("appVersion", "1.7");
        return mHeaders;
    }
}
