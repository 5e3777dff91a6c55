/*
 * Reports the server's Status for a bind request through onSourceBankSelected, paired with the id
 * of the card that was sent.
 */
package app.card.payment;

import org.json.JSONObject;

import com.android.volley.Response;
import com.telnono.lib.mpl.core.listener.PageDotsListener;
import com.telnono.lib.mpl.data.model.CardData;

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
        // A JsonObjectRequest delivers a JSONObject, so the cast holds for the bind request that
        // PaymentClient pairs with this listener.
        JSONObject jsonObject = (JSONObject) response;
        try {
            callback.onSourceBankSelected(jsonObject.getInt("Status"), card.getCardId());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSourceBankSelected(-1, -1);
        }
    }
}
