package app.card.payment;

import org.json.JSONObject;

import com.android.volley.Response;
import c.g.a.a.a.b.PageDotsListener;
import c.g.a.a.b.a.CardData;

final class CardBindListener implements Response.Listener {
    private PaymentClient client;
    private PageDotsListener callback;
    private CardData card;

    CardBindListener(PaymentClient client, PageDotsListener callback, CardData card) {
        this.client = client;
        this.callback = callback;
        this.card = card;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            callback.onBindResult(jsonObject.getInt("Status"), card.getCardId());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onBindResult(-1, -1);
        }
    }
}
