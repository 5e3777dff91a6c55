package app.card.payment;

import c.b.a.l_2;
import c.b.a.n;
import c.b.a.w;
import c.b.a.x;
import c.b.a.y;

 final class SessionErrorListener implements c.b.a.t.a_2 {

    private SessionManager session;

	SessionErrorListener(SessionManager s){
		session = s;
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
		session.notifyListeners(null, null, -1, true, networkError, session.items);
	}

}
