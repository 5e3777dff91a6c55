/*
 * Handles a failed session request, such as a card payment, by turning the Volley error into a
 * numeric code. It then reports that code as an error to the session manager's item listeners,
 * along with the session's current pay items.
 */
package app.card.payment;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

 final class SessionErrorListener implements com.android.volley.Response.ErrorListener {

    private SessionManager session;

	SessionErrorListener(SessionManager s){
		session = s;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Maps the request error type to the error code passed on to the listeners
		int networkError = 0;
		// NoConnectionError is a subclass of NetworkError in Volley, so it is tested first;
		// otherwise it would map to 1002. Errors that match no branch keep the code 0.
		if (error instanceof TimeoutError) {
			networkError = 2;
		} else if (error instanceof NoConnectionError) {
			networkError = 1000;
		} else if (error instanceof ServerError) {
			networkError = 1001;
		} else if (error instanceof NetworkError) {
			networkError = 1002;
		}
		// Because the error flag is true, each listener gets only onError with this code, and the
		// null tokens and -1 result code are not passed on.
		session.notifyListeners(null, null, -1, true, networkError, session.items);
	}

}
