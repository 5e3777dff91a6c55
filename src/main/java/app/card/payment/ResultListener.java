/*
 * Volley error listener for payment calls. It classifies the failure, wraps it in an error
 * PaymentResult and passes that to PaymentResultListener.onPaymentResult with -1 as the second
 * argument.
 */
package app.card.payment;

import com.telnono.lib.mpl.core.listener.PaymentResultListener;

import com.telnono.lib.mpl.data.model.PaymentResult;

import java.util.ArrayList;

final class ResultListener implements com.android.volley.Response.ErrorListener {
    private PaymentClient owner;
    private PaymentResultListener callback;

    ResultListener(PaymentClient paymentClient, PaymentResultListener paymentResultListener) {
        this.owner = paymentClient;
        this.callback = paymentResultListener;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Map the error type to a status code.
        int i;
        if (!(error instanceof com.android.volley.TimeoutError)) {
            if (error instanceof com.android.volley.NoConnectionError) {
                i = 1000;
            } else {
                // Unlike the other two listeners, an unrecognised error maps to 0 here, not -1.
                // NoConnectionError is tested first because Volley makes it a NetworkError
                // subclass.
                i = error instanceof com.android.volley.ServerError ? 1001 : error instanceof com.android.volley.NetworkError ? 1002 : 0;
            }
        } else {
            i = 2;
        }
        // Only the error flag and code carry information. Data, items and message are null and
        // status is -1, so the code is the only detail of the failure that reaches the callback.
        PaymentResult paymentResult = new PaymentResult();
        paymentResult.setEnData(null);
        paymentResult.setError(true);
        paymentResult.setErrorCode(i);
        paymentResult.setItems((ArrayList) null);
        paymentResult.setMessage((String) null);
        paymentResult.setStatus(-1);
        this.callback.onPaymentResult(paymentResult, -1);
    }
}
