/*
 * Turns a failed Volley request into a numeric status and reports it through
 * BankSelectListener.onInquiryResult, with a null result and a fixed Persian message.
 */
package app.card.payment;

import com.telnono.lib.mpl.core.listener.BankSelectListener;

final class ErrorMessageListener implements com.android.volley.Response.ErrorListener {
    private PaymentClient owner;
    private BankSelectListener listener;

    ErrorMessageListener(PaymentClient paymentClient, BankSelectListener bankSelectListener) {
        this.owner = paymentClient;
        this.listener = bankSelectListener;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Map the error type to a status code.
        int i;
        if (!(error instanceof com.android.volley.TimeoutError)) {
            // NoConnectionError is a subclass of NetworkError in Volley, so it has to be tested
            // before the NetworkError branch or it would map to 1002 instead of 1000; any
            // unrecognised error gets -1.
            if (error instanceof com.android.volley.NoConnectionError) {
                i = 1000;
            } else {
                i = error instanceof com.android.volley.ServerError ? 1001 : error instanceof com.android.volley.NetworkError ? 1002 : -1;
            }
        } else {
            i = 2;
        }
        this.listener.onInquiryResult(null, i, "مشکل در برقراری ارتباط با سرور");
    }
}
