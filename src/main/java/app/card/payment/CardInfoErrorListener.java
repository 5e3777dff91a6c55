/*
 * Maps a failed card-info request to the same codes as the bind error listener and passes them to
 * handlePaymentResult with null data. The client's Context must implement PaymentHandler, or the
 * cast throws ClassCastException.
 */
package app.card.payment;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import app.card.payment.sdk.client.callback.PaymentHandler;

final class CardInfoErrorListener implements Response.ErrorListener {
    private PaymentClient client;

    CardInfoErrorListener(PaymentClient client) {
        this.client = client;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int code = -1;
        if (error instanceof TimeoutError) {
            code = 2;
        } else if (error instanceof NoConnectionError) {
            code = 1000;
        } else if (error instanceof ServerError) {
            code = 1001;
        } else if (error instanceof NetworkError) {
            // Reached only for a NetworkError that is not a NoConnectionError, because the
            // subclass is tested first.
            code = 1002;
        }
        ((PaymentHandler) client.context).handlePaymentResult(null, code);

    }
}
