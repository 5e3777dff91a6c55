/*
 * Turns any failed Volley request into a report to the owning ResourceLoader with code -1 and flag
 * true, ignoring the error's details.
 */
package app.card.payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {
    private ResourceLoader owner;

    ErrorResponseListener(ResourceLoader resourceLoader) {
        owner = resourceLoader;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        owner.report(-1, true);
    }
}
