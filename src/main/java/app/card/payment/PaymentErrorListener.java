/*
 * Handles a failed verification request by ignoring the error and reporting a fixed Persian
 * connection-failure message with status -1 to the VerifyCallback. This is distinct from the -2
 * that MessageResponseListener uses when a reply cannot be read.
 */
package app.card.payment;

import app.card.payment.listener.VerifyCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaymentErrorListener implements Response.ErrorListener {
    private ResourceLoader owner;
    private VerifyCallback callback;

    PaymentErrorListener(ResourceLoader resourceLoader, VerifyCallback verifyCallback) {
        owner = resourceLoader;
        callback = verifyCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        callback.onVerify("مشکل در برقراری ارتباط با سرور", -1);
    }
}
