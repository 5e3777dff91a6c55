/*
 * Reports a destination-card request's Status through onDestBankSelected, paired with the id of
 * the card that was sent.
 */
package app.card.payment;

import org.json.JSONObject;

import com.android.volley.Response;
import com.telnono.lib.mpl.core.listener.InquiryResultListener;
import com.telnono.lib.mpl.data.model.CardData;

final class TransferResponseListener implements Response.Listener {
    private PaymentClient client;
    private InquiryResultListener callback;
    private CardData card;

    TransferResponseListener(PaymentClient client, InquiryResultListener listener, CardData card) {
        this.client = client;
        this.callback = listener;
        this.card = card;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jSONObject = (JSONObject) response;
        try {
            this.callback.onDestBankSelected(jSONObject.getInt("Status"), card.getCardId());
        } catch (Exception e) {
            // A missing or non-integer Status, or a null card, falls back to -1, -1.
            e.printStackTrace();
            this.callback.onDestBankSelected(-1, -1);
        }
    }
}
