package app.card.payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Maps a Volley failure to a numeric code and reports it to result listeners with showAlert true.
 */
final class ErrorListener implements Response.ErrorListener {
    private PaymentManager owner;

    ErrorListener(PaymentManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int errCode = 0;
        if (error instanceof com.android.volley.TimeoutError) {
            errCode = 2;
        } else if (error instanceof com.android.volley.NoConnectionError) {
            errCode = 1000;
        } else if (error instanceof com.android.volley.ServerError) {
            errCode = 1001;
        } else if (error instanceof com.android.volley.NetworkError) {
            errCode = 1002;
        }
        this.owner.notifyResultListeners(null, null, -1, true, errCode);
    }
}
