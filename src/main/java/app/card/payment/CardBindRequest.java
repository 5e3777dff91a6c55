package app.card.payment;

import org.json.JSONObject;

import c.b.a.a.l_2;
import c.b.a.t.a_2;
import c.b.a.t.b_2;

final class CardBindRequest extends l_2 {
    private PaymentClient client;

    CardBindRequest(PaymentClient client, String url, JSONObject requestData, b_2 listener, a_2 errorListener) {
        super(1, url, requestData, listener, errorListener);
        this.client = client;
    }

    @Override
    public final String d() {
        return "application/json";
    }
}
