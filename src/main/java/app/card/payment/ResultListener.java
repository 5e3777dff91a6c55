package app.card.payment;

import app.card.payment.listener.PaymentResultListener;

import app.card.data.model.PaymentResult;

import java.util.ArrayList;

final class ResultListener implements c.b.a.t.a_2 {
    private PaymentClient owner;
    private PaymentResultListener callback;

    ResultListener(PaymentClient paymentClient, PaymentResultListener paymentResultListener) {
        this.owner = paymentClient;
        this.callback = paymentResultListener;
    }

    @Override
    public final void a(c.b.a.y error) {
        // Map the error type to a status code.
        int i;
        if (!(error instanceof c.b.a.x)) {
            if (error instanceof c.b.a.n) {
                i = 1000;
            } else {
                i = error instanceof c.b.a.w ? 1001 : error instanceof c.b.a.l_2 ? 1002 : 0;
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
