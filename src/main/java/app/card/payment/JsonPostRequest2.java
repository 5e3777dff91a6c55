package app.card.payment;

import java.util.Map;

import org.json.JSONObject;

final class JsonPostRequest2 extends c.b.a.a.l_2 {
    private PaymentClient owner;

    JsonPostRequest2(PaymentClient paymentClient, String url, JSONObject body, c.b.a.t.b_2 listener, c.b.a.t.a_2 errorListener) {
        // Method 1 is POST.
        super(1, url, body, listener, errorListener);
        this.owner = paymentClient;
    }

    @Override
    public final String d() {
        return "application/json";
    }

    @Override
    public final Map<String, String> g() {
        Map<String, String> headers = new a.b.g.h.b_2<>();
        headers.put("appVersion", "1.7");
        return headers;
    }
}
