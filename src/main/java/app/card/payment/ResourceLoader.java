package app.card.payment;

import android.content.Context;
import android.util.Log;

import app.card.payment.listener.VerifyCallback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telnono.lib.mpl.service.model.CaptchaOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the payment server to send the payer a dynamic password (OTP) once the captcha is passed,
 * and takes the answers of status reports.
 */
public final class ResourceLoader {
    private static ResourceLoader instance;
    private RequestQueue requestQueue;

    private ResourceLoader(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static ResourceLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceLoader(context);
        }
        return instance;
    }

    /**
     * POSTs {Token, Pan, Amount, FixedPan} to the OTP address; the callback gets the server's
     * Message and Status, or a connection message with status -1.
     */
    public final void load(CaptchaOptions options, VerifyCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("Token", options.getToken());
            body.put("Pan", options.getPan());
            body.put("Amount", options.getAmount());
            body.put("FixedPan", options.isFixedPan());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> request = new AppVersionRequest(this, ServerAddress.of("otp"), body, new MessageResponseListener(this, callback), new PaymentErrorListener(this, callback));
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Logs the outcome of a status report: its result code, or -1 when the report failed.
     */
    public final void report(int code, boolean isError) {
        Log.i("ResourceLoader", "status report " + (isError ? "failed" : "sent") + ": " + code);
    }
}
