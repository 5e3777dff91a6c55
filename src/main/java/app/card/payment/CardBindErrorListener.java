/*
 * Turns a failed bind request into a numeric code and reports it through the same
 * onSourceBankSelected method that CardBindListener uses for replies. It passes -1 as the card id,
 * so the caller can tell a transport failure from a server reply by the second argument.
 */
package app.card.payment;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.telnono.lib.mpl.core.listener.PageDotsListener;

final class CardBindErrorListener implements Response.ErrorListener {
    private PaymentClient client;
    private PageDotsListener callback;

    CardBindErrorListener(PaymentClient client, PageDotsListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Stays -1 when the error is none of the four types tested below.
        int code = -1;
        if (error instanceof TimeoutError) {
            code = 2;
        } else if (error instanceof NoConnectionError) {
            code = 1000;
        } else if (error instanceof ServerError) {
            code = 1001;
        } else if (error instanceof NetworkError) {
            code = 1002;
        }
        callback.onSourceBankSelected(code, -1);
    }
}
