package app.card.payment;

import android.content.Context;

import app.card.model.CardListQuery;
import app.card.model.PayInfo;
import app.card.model.PayItem;
import app.card.model.PayResult;
import app.card.payment.listener.ExtendedListener;
import app.card.payment.listener.PaymentErrorListener;
import app.card.payment.listener.PaymentResultListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telnono.lib.mpl.view.CardEntryFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentManager {
    private static PaymentManager instance = null;
    private static char[] cipherTable = new char[]{};
    private static RequestQueue requestQueue = null;
    private static char cipherWidth = '\u0005';
    public static String logoUrl;
    static String nonce;
    // Counters whose parity selects guard branches that throw
    static int seqA = 0;
    static int seqB = 1;
    private Context context = null;
    ArrayList<PayItem> cards;
    private HashSet<PaymentErrorListener> errorListeners;
    private HashSet<ExtendedListener> extendedListeners;
    private HashSet<PaymentResultListener> resultListeners;

    private PaymentManager(Context context) {
        this.cards = new ArrayList<>();
        this.resultListeners = new HashSet<>();
        this.extendedListeners = new HashSet<>();
        this.errorListeners = new HashSet<>();
        this.context = context;
    }

    public static String getLogoUrl() {
        seqA = (seqB + 111) % 128;
        String url = logoUrl;
        if (seqA % 2 != 0) {
            int trap = 3 / 0;
        }
        seqB = (seqA + 17) % 128;
        if (seqB % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return url;
    }

    public static PaymentManager getInstance(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        new RequestStore();
        if (instance == null) {
            instance = new PaymentManager(context);
        }
        PaymentManager paymentManager = instance;
        seqB = (seqA + 1) % 128;
        return paymentManager;
    }

    public static void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        new RequestStore();
        instance = new PaymentManager(context);
        seqA = (seqB + 91) % 128;
        if (seqA % 2 != 0) {
            int trap = 18 / 0;
        }
    }

    private static String decode(String str) {
        char[] chars = str.toCharArray();
        char[] axis = cipherTable;
        char width = cipherWidth;
        char[] result = new char[41];
        result[40] = (char) (chars[40] - 8);
        for (int i = 0; (i < 40 ? (char) 0 : (char) 1) != (char) 1; i += 2) {
            seqA = (seqB + 51) % 128;
            int v;
            int v2;
            if (seqA % 2 != 0) {
                v = chars[i];
                v2 = chars[i >> 0];
            } else {
                v = chars[i];
                v2 = chars[i + 1];
            }
            if (v == v2) {
                result[i] = (char) (v - 8);
                result[i + 1] = (char) (v2 - 8);
                continue;
            }
            int r = v / width;
            int c = v % width;
            int r2 = v2 / width;
            int c2 = v2 % width;
            if (c == c2) {
                int r3 = ((r + width) - 1) % width;
                int r4 = ((r2 + width) - 1) % width;
                result[i] = axis[(r3 * width) + c];
                result[i + 1] = axis[(r4 * width) + c2];
                seqA = (seqB + 77) % 128;
            } else if (r == r2) {
                int c3 = ((c + width) - 1) % width;
                int c4 = ((c2 + width) - 1) % width;
                result[i] = axis[(r * width) + c3];
                result[i + 1] = axis[(r2 * width) + c4];
            } else {
                result[i] = axis[(r * width) + c2];
                result[i + 1] = axis[(r2 * width) + c];
            }
        }
        return new String(result);
    }

    public final void addErrorListener(PaymentErrorListener errorListener) {
        seqA = (seqB + 13) % 128;
        if (!this.errorListeners.contains(errorListener)) {
            seqB = (seqA + 51) % 128;
            this.errorListeners.add(errorListener);
            seqB = (seqA + 13) % 128;
        }
    }

    public final void addExtendedListener(ExtendedListener listener) {
        seqB = (seqA + 113) % 128;
        this.extendedListeners.add(listener);
        if (seqB % 2 == 0) {
            int trap = 64 / 0;
        }
        seqB = (seqA + 73) % 128;
        if (seqB % 2 == 0) {
            int trap = 14 / 0;
        }
    }

    public final void addResultListener(PaymentResultListener resultListener) {
        seqA = (seqB + 13) % 128;
        this.resultListeners.add(resultListener);
        if (seqA % 2 != 0) {
            ((PaymentManager) null).superHashCode();
        }
        seqB = (seqA + 87) % 128;
    }

    public final void notifyErrorListeners(String short_message, String body, int contentMode, boolean showAlert, int errorCode) {
        seqA = (seqB + 107) % 128;
        HashSet<PaymentErrorListener> listeners = this.errorListeners;
        if (listeners != null) {
            Iterator<PaymentErrorListener> it = listeners.iterator();
            while (it.hasNext()) {
                seqB = (seqA + 59) % 128;
                PaymentErrorListener m = it.next();
                if (seqB % 2 == 0) {
                    ((PaymentManager) null).superHashCode();
                }
                if (!showAlert && m != null) {
                    m.onMessage(short_message, body, contentMode);
                    continue;
                }
                if (!showAlert) {
                    continue;
                }
                seqB = (seqA + 7) % 128;
                if (m != null) {
                    m.onError(errorCode);
                }
            }
        }
    }

    public final void notifyResultListeners(PayResult payResult, String message, int statusCode, boolean showAlert, int errorCode) {
        if (this.resultListeners != null) {
            seqA = (seqB + 7) % 128;
            Iterator<PaymentResultListener> it = this.resultListeners.iterator();
            while (it.hasNext()) {
                seqB = (seqA + 37) % 128;
                PaymentResultListener m = it.next();
                if (!showAlert && m != null) {
                    seqA = (seqB + 23) % 128;
                    m.onPaymentResult(payResult, message, statusCode);
                    continue;
                }
                if (showAlert && m != null) {
                    seqB = (seqA + 1) % 128;
                    m.onPaymentError(errorCode);
                    if (seqB % 2 == 0) {
                        int trap = 23 / 0;
                    }
                }
            }
        }
        seqA = (seqB + 3) % 128;
        if (seqA % 2 != 0) {
            int trap = 24 / 0;
        }
    }

    public final void notifyExtendedListeners(PayResult payResult, String message, int statusCode, boolean showAlert, int errorCode, ArrayList<PayItem> cardItems) {
        if (this.extendedListeners != null) {
            Iterator<ExtendedListener> it = this.extendedListeners.iterator();
            while (it.hasNext()) {
                seqA = (seqB + 39) % 128;
                ExtendedListener m = it.next();
                if (!showAlert && m != null) {
                    m.onExtendedResult(payResult, message, statusCode, cardItems, showAlert, errorCode);
                    continue;
                }
                if (!showAlert) {
                    continue;
                }
                seqA = (seqB + 25) % 128;
                if (m != null) {
                    m.onExtendedError(errorCode);
                }
            }
        }
    }

    public static String getNonce() {
        seqB = (seqA + 61) % 128;
        String nonce2 = nonce;
        seqB = (seqA + 19) % 128;
        return nonce2;
    }

    public final void postPayInfo(PayInfo payInfo, String url, String methodName, boolean lastCard) {
        StringBuilder sb = new StringBuilder(String.valueOf(url));
        sb.append("/");
        sb.append(methodName);
        url = sb.toString();

        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("Token", payInfo.getToken());
            if (CardEntryFragment.cardSelected) {
                jSONObject.put("CardToken", CardEntryFragment.cardToken);
                seqA = (seqB + 91) % 128;
            }
            if (lastCard) {
                seqA = (seqB + 69) % 128;
                jSONObject.put("", lastCard);
                if (seqA % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            jSONObject.put("PayInfo", payInfo.getPayInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> paymentRequest = new PaymentRequest(this, url, jSONObject, new PayInfoResponseListener(this), new ProfileErrorListener(this));
        paymentRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(paymentRequest);
    }

    public final void requestCardList(CardListQuery query) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("Token", query.getToken());
            jSONObject.put("LibVersion", "2.3.0");
            seqB = (seqA + 67) % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> cardListRequest = new PaymentRequest(this, ServerAddress.isSet() ? ServerAddress.of("session") : decode("").intern(), jSONObject, new CardListResponseListener(this), new ErrorListener(this));
        cardListRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(cardListRequest);
        seqA = (seqB + 111) % 128;
        if (seqA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void removeExtendedListener(ExtendedListener extendedListener) {
        seqA = (seqB + 67) % 128;
        try {
            this.extendedListeners.remove(extendedListener);
        } catch (Exception e) {
            return;
        }
        seqA = (seqB + 125) % 128;
        if (seqA % 2 != 0) {
            int trap = 65 / 0;
        }
    }

    public final void removeErrorListener(PaymentErrorListener errorListener) {
        this.errorListeners.remove(errorListener);
    }

    public final void removeResultListener(PaymentResultListener resultListener) {
        seqB = (seqA + 25) % 128;
        this.resultListeners.remove(resultListener);
        if (seqB % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
