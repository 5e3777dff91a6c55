package app.card.payment;

import c.b.a.l_2;
import c.b.a.n;
import c.b.a.w;
import c.b.a.x;
import c.b.a.y;

 final class ProfileErrorListener implements c.b.a.t.a_2 {
	
	private PaymentManager manager;
	
	ProfileErrorListener(PaymentManager man) {
		manager = man;
	}

	@Override
	public final void a(y error) {
		// Maps the request error type to the error code passed on to the listeners
		int networkError = 0;
		if (error instanceof x) {
			networkError = 2;
		} else if (error instanceof n) {
			networkError = 1000;
		} else if (error instanceof w) {
			networkError = 1001;
		} else if (error instanceof l_2) {
			networkError = 1002;
		}
		manager.notifyExtendedListeners(null, null, -1, true, networkError, manager.cards);
	}

}
