package app.card.payment;

import app.card.payment.listener.BankSelectListener;

final class ErrorMessageListener implements c.b.a.t.a_2 {
    private PaymentClient owner;
    private BankSelectListener listener;

    ErrorMessageListener(PaymentClient paymentClient, BankSelectListener bankSelectListener) {
        this.owner = paymentClient;
        this.listener = bankSelectListener;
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
        this.listener.a(null, i, "مشکل در برقراری ارتباط با سرور");
    }
}
