/*
 * Builds the PaymentResult handed to a card-to-card PaymentResultListener from a pay reply. On
 * success the encrypted data, message, status and receipt rows are copied over and the callback
 * gets 0 as its second argument. On any exception the result is flagged as error 1001 with status
 * -1, and the callback gets -1.
 */
package app.card.payment;

import app.card.model.PayItem;
import app.card.model.PayResult;
import com.android.volley.Response;
import com.telnono.lib.mpl.core.listener.PaymentResultListener;
import com.telnono.lib.mpl.data.model.PaymentResult;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Hands the card-to-card pay reply to the dialog as a PaymentResult; an unreadable reply is an
 * error result with code 1001.
 */
final class ResultResponseListener implements Response.Listener {
    private PaymentClient owner;
    private PaymentResultListener callback;

    ResultResponseListener(PaymentClient owner, PaymentResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        PaymentResult paymentResult = new PaymentResult();
        try {
            // A fresh list for each reply, so results never share rows with another call.
            ArrayList<PayItem> items = new ArrayList<>();
            PayResult result = Replies.pay((JSONObject) response, items);
            paymentResult.setEnData((String) result.getData());
            paymentResult.setMessage(result.getMessage());
            paymentResult.setStatus(result.getStatus());
            paymentResult.setItems(items);
            // The callback runs inside the try, so an exception it throws lands in the catch and a
            // second, error result is delivered.
            callback.onPaymentResult(paymentResult, 0);
        } catch (Exception e) {
            e.printStackTrace();
            paymentResult.setError(true);
            paymentResult.setErrorCode(1001);
            paymentResult.setStatus(-1);
            callback.onPaymentResult(paymentResult, -1);
        }
    }
}
