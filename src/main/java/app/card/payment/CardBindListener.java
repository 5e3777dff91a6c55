package app.card.payment;

import org.json.JSONObject;

import c.b.a.t.b_2;
import c.g.a.a.a.b.PageDotsListener;
import c.g.a.a.b.a.CardData;

final class CardBindListener implements b_2 {
    private PaymentClient client;
    private PageDotsListener callback;
    private CardData card;

    CardBindListener(PaymentClient client, PageDotsListener callback, CardData card) {
        this.client = client;
        this.callback = callback;
        this.card = card;
    }

    @Override
    public final void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            callback.onBindResult(jsonObject.getInt("Status"), card.getCardId());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onBindResult(-1, -1);
        }
    }
}
