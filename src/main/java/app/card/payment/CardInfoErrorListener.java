package app.card.payment;

import c.b.a.l_2;
import c.b.a.n;
import c.b.a.w;
import c.b.a.x;
import c.b.a.y;
import c.b.a.t.a_2;
import c.g.a.a.a.b.CardInfoResultListener;

final class CardInfoErrorListener implements a_2 {
    private PaymentClient client;

    CardInfoErrorListener(PaymentClient client) {
        this.client = client;
    }

    @Override
    public final void a(y error) {
        int code = -1;
        if (error instanceof x) {
            code = 2;
        } else if (error instanceof n) {
            code = 1000;
        } else if (error instanceof w) {
            code = 1001;
        } else if (error instanceof l_2) {
            code = 1002;
        }
        ((CardInfoResultListener) client.context).onCardInfo(null, code);

    }
}
