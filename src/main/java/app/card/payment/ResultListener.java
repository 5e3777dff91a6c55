package app.card.payment;

import app.card.payment.listener.PaymentResultListener;

import app.card.data.model.PaymentResult;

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
                i = error instanceof com.android.volley.ServerError ? 1001 : error instanceof com.android.volley.NetworkError ? 1002 : 0;
            }
        } else {
            i = 2;
        }
        PaymentResult paymentResult = new PaymentResult();
        paymentResult.b(null);
        paymentResult.a(true);
        paymentResult.a(i);
        paymentResult.a((ArrayList) null);
        paymentResult.a((String) null);
        paymentResult.b(-1);
        this.callback.a(paymentResult, -1);
    }
}
