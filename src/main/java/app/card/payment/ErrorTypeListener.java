package app.card.payment;

import app.card.payment.listener.InquiryResultListener;

final class ErrorTypeListener implements c.b.a.t.a_2 {
    private PaymentClient owner;
    private InquiryResultListener listener;

    ErrorTypeListener(PaymentClient paymentClient, InquiryResultListener inquiryResultListener) {
        this.owner = paymentClient;
        this.listener = inquiryResultListener;
    }

    @Override
    public final void a(c.b.a.y error) {
        // Map the error type to a status code.
        int i;
        if (!(error instanceof c.b.a.x)) {
            if (error instanceof c.b.a.n) {
                i = 1000;
            } else {
                i = error instanceof c.b.a.w ? 1001 : error instanceof c.b.a.l_2 ? 1002 : -1;
            }
        } else {
            i = 2;
        }
        this.listener.b(i, -1);
    }
}
