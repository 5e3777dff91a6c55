/*
 * Singleton client that posts payment and token JSON requests through one shared static Volley
 * RequestQueue and fans the outcomes out to three listener sets. init or getInstance must run
 * before any request is sent, because they create the queue that submitPayment and
 * sendTokenRequest add to. submitPayment builds its body from PayInfo and the card chosen in
 * CardEntryFragment, and sendTokenRequest sends a token with the library version. dispatchStatus,
 * dispatchResults and dispatchProgress each walk one listener set: they call the per-event method
 * when the flag z is false and onComplete when it is true.
 */
package app.card.payment;

import android.content.Context;

import app.card.model.CardListQuery;
import app.card.model.PayInfo;
import app.card.model.PayItem;
import app.card.model.PayResult;
import app.card.payment.callback.PaymentResultListener;
import app.card.payment.listener.ProgressListener;
import app.card.payment.listener.RequestListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telnono.lib.mpl.view.CardEntryFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentClient2 {

    static String token;
    /**
     * counter and sequence are recomputed from each other throughout: each update adds a constant
     * and takes the result modulo 128, so both stay in 0..127. For example, init with counter 0
     * gives step 55 and sets sequence to 55.
     */
    static int counter = 0;public static String baseUrl;private static RequestQueue requestQueue;
    static int sequence = 1;private static PaymentClient2 instance = null;
    ArrayList<PayItem> entries = new ArrayList<>();
    private static char[] cipherTable = new char[]{};
    private static int cipherOffset = 0x7f;
    private static boolean useAltPath = true;
    private static boolean useFastPath = true;
    private Context context;
    /**
     * The listener sets are HashSets, so registering one listener twice keeps a single entry, and
     * dispatch order does not follow registration order.
     */
    private HashSet<RequestListener> requestListeners = new HashSet<>();
    private HashSet<PaymentResultListener> resultListeners = new HashSet<>();
    private HashSet<ProgressListener> progressListeners = new HashSet<>();

    /**
     * The constructor is private, so instances come only from init or getInstance, which keep them
     * in the static instance field.
     */
    private PaymentClient2(Context context) {
        this.context = context;
    }

    /**
     * Always replaces the singleton with a fresh client bound to this context, while the queue is
     * created only on the first call. Listeners registered on an earlier instance stay with that
     * instance and stop receiving dispatches from the new one.
     */
    public static void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        new RequestStore();
        instance = new PaymentClient2(context);
        int step = counter + 55;
        sequence = step % 128;
        int parity = step % 2;
    }

    /**
     * Unlike init, this keeps an existing instance. The context passed here is used only when no
     * client or no queue exists yet, so later calls with another context still return the first
     * client.
     */
    public static PaymentClient2 getInstance(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        new RequestStore();
        if (instance == null) {
            instance = new PaymentClient2(context);
        }
        PaymentClient2 current = instance;
        int step = sequence + 103;
        counter = step % 128;
        if ((step % 2 != 0 ? 58 : 29) != 58) {
            return current;
        }
        try {
            ((Object) null).hashCode();
            return current;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    // Reads the bytes in reverse order and maps each one through the cipher table.
    private static String decode(String str) throws UnsupportedEncodingException {
        byte[] bytes = str.getBytes("ISO-8859-1");
        char[] decode = PaymentClient2.cipherTable;
        int offset = PaymentClient2.cipherOffset;
        int mode = useFastPath ? 5 : 11;
        int index = 0;

        if (mode != 11) {
            int length = bytes.length;
            char[] chars = new char[length];
            for (; index < length; index++) {
                // Output position index takes the byte at the mirrored position length-1-index.
                // That byte is shifted up by 127 to form the table index, and the offset is then
                // subtracted from the char it looks up.
                chars[index] = (char) (decode[bytes[(length - 1) - index] + 127] - offset);
            }
            return new String(chars);
        }
        if (useAltPath) {
            int step = sequence + 21;
            counter = step % 128;
            int parity = step % 2;
            int position = 1;
            int length;
            char[] chars;
            if ((parity != 0 ? 0 : 1) != 0) {
                length = ((Object[]) null).length;
                chars = new char[length];
                position = 0;
            } else {
                length = ((Object[]) null).length;
                chars = new char[length];
            }
            for (; position < length; position++) {
                chars[position] = (char) (decode[((char[]) null)[(length - 1) - position] - 127] - offset);
            }
            String targetContent = new String(chars);
            int next = counter + 97;
            sequence = next % 128;
            int nextParity = next % 2;
            return targetContent;
        }
        int length = ((Object[]) null).length;
        char[] chars = new char[length];
        while (index < length) {
            int step = sequence + 27;
            counter = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (decode[((int[]) null)[length / 1 << index] / 69] + offset);
                index += 97;
                continue;
            }
            chars[index] = (char) (decode[((int[]) null)[(length - 1) - index] - 127] - offset);
            index++;
        }
        return new String(chars);
    }

    /**
     * HashSet.add ignores a listener that is already present, so repeated registration does not
     * cause duplicate callbacks.
     */
    public final void addResultListener(PaymentResultListener listener) {
        int step = counter + 57;
        sequence = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            resultListeners.add(listener);
        } else {
            resultListeners.add(listener);
            try {
                int i = 12 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void addRequestListener(RequestListener listener) {
        int step = counter + 29;
        sequence = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            requestListeners.add(listener);
            try {
                int i = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            requestListeners.add(listener);
        }
    }

    public final void addProgressListener(ProgressListener listener) {
        // The contains check only controls whether the counter update that follows runs. The add
        // itself would already ignore a duplicate.
        if (!progressListeners.contains(listener)) {
            int step = sequence + 75;
            counter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                progressListeners.add(listener);
            } else {
                progressListeners.add(listener);
                try {
                    int i = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        int step = counter + 119;
        sequence = step % 128;
        if ((step % 2 == 0 ? 70 : 90) != 90) {
            try {
                int i = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * The target is str and str2 joined by a slash; for example, "base" and "pay" give "base/pay".
     */
    public final void submitPayment(PayInfo payInfo, String str, String str2, boolean z) {
        String url = str + '/' + str2;
        JSONObject json = new JSONObject();
        // A JSONException is printed and swallowed, so the request is still sent with whatever
        // fields were put before the failure.
        try {
            json.put("Token", payInfo.getToken());
            // CardToken is sent only when CardEntryFragment reports that a saved card was
            // selected; otherwise the server gets just the session Token and PayInfo.
            if ((CardEntryFragment.cardSelected ? 3 : 45) != 45) {
                int step = counter + 49;
                sequence = step % 128;
                int parity = step % 2;
                json.put("CardToken", CardEntryFragment.cardToken);
            }
            // The z flag goes into the body under an empty key only when z is true. When z is
            // false, the key is left out entirely rather than sent as false.
            if ((z ? 66 : 63) != 63) {
                int step = counter + 81;
                sequence = step % 128;
                if ((step % 2 == 0 ? 0 : 1) == 1) {
                    json.put("", z);
                } else {
                    json.put("", z);
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            json.put("PayInfo", payInfo.getPayInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> configRequest = new ConfigRequest(this, url, json, new ConfigResponseListener(this), new ConfigErrorListener(this));
        // DefaultRetryPolicy with a 35000 ms timeout, 0 retries and backoff multiplier 1.0 means
        // each request is sent once and fails after 35 seconds without a reply.
        configRequest.setRetryPolicy(new DefaultRetryPolicy(35000/*0x88b8*/, 0, 1.0f));
        requestQueue.add(configRequest);
    }

    /**
     * Sends the list token together with LibVersion 2.3.0. The target is
     * ServerAddress.of("session") when ServerAddress.isSet() is true, and otherwise the string
     * returned by decode.
     */
    public final void sendTokenRequest(CardListQuery tokenInfo) throws UnsupportedEncodingException {
        JSONObject json = new JSONObject();
        try {
            json.put("Token", tokenInfo.getToken());
            json.put("LibVersion", "2.3.0");
            int step = counter + 83;
            sequence = step % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> tokenRequest = new TokenRequest(this, ServerAddress.isSet() ? ServerAddress.of("session") : decode("").intern(),
                json, new TokenResponseListener(this), new TokenErrorListener(this));
        // This uses the same single-attempt, 35-second policy as submitPayment, so a slow session
        // call fails instead of being resent.
        tokenRequest.setRetryPolicy(new DefaultRetryPolicy(35000/*0x88b8*/, 0, 1.0f));
        PaymentClient2.requestQueue.add(tokenRequest);
        int step = PaymentClient2.counter + 33;
        PaymentClient2.sequence = step % 128;
        int parity = step % 2;
    }

    /**
     * For each request listener, a false z delivers onStatus(payResult, str, i) and a true z
     * delivers onComplete(i2). z selects exactly one of the two calls per listener, and null
     * entries receive neither.
     */
    public final void dispatchStatus(PayResult payResult, String str, int i, boolean z, int i2) {
        if ((requestListeners != null ? 85 : 10) == 85) {
            for (RequestListener requestListener : requestListeners) {
                if (!z) {
                    int step = counter + 67;
                    sequence = step % 128;
                    if (step % 2 == 0) {
                        boolean present;
                        try {
                            int i3 = 4 / 0;
                            present = requestListener != null;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (present) {
                            requestListener.onStatus(payResult, str, i);
                            continue;
                        }
                    } else if (requestListener != null) {
                        requestListener.onStatus(payResult, str, i);
                        continue;
                    }
                }
                // This point is reached when z is true, or when z is false but the listener was
                // null; the continue keeps that null entry from getting onComplete.
                if (!z) {
                    continue;
                }
                int step = counter + 89;
                sequence = step % 128;
                int parity = step % 2;
                if (requestListener != null) {
                    int next = sequence + 111;
                    counter = next % 128;
                    int nextParity = next % 2;
                    requestListener.onComplete(i2);
                }
            }
        }
        int step = counter + 111;
        sequence = step % 128;
        int parity = step % 2;
    }

    /**
     * A false z sends onResults with all six values, including the item list and z itself; a true
     * z sends only onComplete(i2). Null entries get neither call.
     */
    public final void dispatchResults(PayResult payResult, String str, int i, boolean z, int i2, ArrayList<PayItem> arrayList) {
        if ((resultListeners != null ? '\n' : '(') == '\n') {
            Iterator<PaymentResultListener> it = resultListeners.iterator();
            int step = sequence + 69;
            counter = step % 128;
            int parity = step % 2;
            // The 70/67 ternary is simply it.hasNext(), so the loop visits each registered result
            // listener once.
            while ((it.hasNext() ? 70 : 67) == 70) {
                PaymentResultListener next = it.next();
                if (!z && next != null) {
                    next.onResults(payResult, str, i, arrayList, z, i2);
                    continue;
                }
                if (z && next != null) {
                    next.onComplete(i2);
                    int nextStep = sequence + 21;
                    counter = nextStep % 128;
                }
            }
        }
    }

    /**
     * For each progress listener, a false z sends onProgress(str, str2, i) and a true z sends
     * onComplete(i2). Null entries are skipped in both cases.
     */
    public final void dispatchProgress(String str, String str2, int i, boolean z, int i2) {
        HashSet<ProgressListener> listeners = this.progressListeners;
        if (listeners != null) {
            for (ProgressListener next : listeners) {
                if (!z && (next != null ? 3 : 97) == 3) {
                    int step = sequence + 19;
                    counter = step % 128;
                    int parity = step % 2;
                    next.onProgress(str, str2, i);
                    continue;
                }
                if (z) {
                    int step = sequence + 1;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        boolean present;
                        try {
                            ((Object) null).hashCode();
                            present = next != null;
                        } catch (Throwable th2) {
                            throw th2;
                        }
                        if (!present) {
                            continue;
                        }
                    } else if (next == null) {
                        continue;
                    }
                    next.onComplete(i2);
                }
            }
        }
        int step = sequence + 49;
        counter = step % 128;
        int parity = step % 2;
    }

    /**
     * Removing a listener that is not in the set leaves the set unchanged, because HashSet.remove
     * returns false for an absent element instead of throwing.
     */
    public final void removeResultListener(PaymentResultListener listener) {
        int step = counter + 83;
        sequence = step % 128;
        int parity = step % 2;
        try {
            resultListeners.remove(listener);
        } catch (Exception e) {
            return;
        }
        int next = sequence + 89;
        counter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * After this call, the listener stops receiving onStatus and onComplete from dispatchStatus;
     * removing an unregistered listener has no effect.
     */
    public final void removeRequestListener(RequestListener listener) {
        int step = sequence + 69;
        counter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            requestListeners.remove(listener);
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            requestListeners.remove(listener);
        }
    }

}
