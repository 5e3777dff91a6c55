package app.card.payment;

import android.content.Context;

import app.card.payment.listener.EventListener;
import app.card.payment.listener.ItemListener;
import app.card.payment.listener.ResultCallback;

import com.telnono.lib.mpl.view.CardEntryFragment;

import app.card.model.CardListQuery;
import app.card.model.PayInfo;
import app.card.model.PayItem;
import app.card.model.PayResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestManager {
    private static RequestManager instance;
    public static String payInfo;
    static String token;
    public static String cardToken;
    public static String appKey;
    private static com.android.volley.RequestQueue requestQueue;
    // Rolling counters updated on most calls.
    static int stateIndex;
    static int stateSeed = 1;
    // Substitution grid read by decodeText as rows of gridSize characters.
    private static char[] cipherGrid = {};
    private static char gridSize = '\u0005';
    private Context appContext;
    private HashSet<ResultCallback> callbacks = new HashSet<>();
    private HashSet<ItemListener> itemListeners = new HashSet<>();
    private HashSet<EventListener> eventListeners = new HashSet<>();
    ArrayList<PayItem> entries = new ArrayList<>();

    public static String getAppKey() {
        int i = stateSeed + 31;
        stateIndex = i % 128;
        String str = appKey;
        if (i % 2 != 0) {
            try {
                ((RequestManager) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateIndex + 23;
        stateSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        try {
            ((RequestManager) null).hashCode();
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    static String setToken(String value) {
        int i = stateSeed + 117;
        stateIndex = i % 128;
        int i1 = i % 2;
        token = value;
        int i2 = stateIndex + 67;
        stateSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return value;
        }
        try {
            int length = ((Object[]) null).length;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getToken() {
        int i = stateSeed + 5;
        stateIndex = i % 128;
        int i1 = i % 2;
        String str = token;
        int i2 = stateIndex + 59;
        stateSeed = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public static String getPayInfo() {
        int i = stateSeed + 5;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return payInfo;
        }
        String str = payInfo;
        try {
            ((RequestManager) null).hashCode();
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getCardToken() {
        int i = stateSeed + 115;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return cardToken;
        }
        String str = cardToken;
        try {
            ((RequestManager) null).hashCode();
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a pair-substitution cipher over cipherGrid.
    private static String decodeText(String encoded) {
        char[] input = encoded.toCharArray();
        char[] grid = cipherGrid;
        char size = gridSize;
        char[] output = new char[39];
        output[38] = (char) (input[38] - 11);
        for (int i = 0; i < 38; i += 2) {
            int i1 = stateSeed + 49;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            int first = input[i];
            int next = i + 1;
            int second = input[next];
            if (first == second) {
                first -= 11;
                output[i] = (char) first;
                second -= 11;
                output[next] = (char) second;
            } else {
                int row1 = first / size;
                int col1 = first % size;
                int row2 = second / size;
                int col2 = second % size;
                if (col1 == col2) {
                    int shiftedRow1 = (row1 + size - 1) % size;
                    int shiftedRow2 = (row2 + size - 1) % size;
                    output[i] = grid[shiftedRow1 * size + col1];
                    output[next] = grid[shiftedRow2 * size + col2];
                } else if (row1 == row2) {
                    int shiftedCol1 = (col1 + size - 1) % size;
                    int shiftedCol2 = (col2 + size - 1) % size;
                    output[i] = grid[row1 * size + shiftedCol1];
                    output[next] = grid[row2 * size + shiftedCol2];
                    int i3 = stateIndex + 83;
                    stateSeed = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    output[i] = grid[row1 * size + col2];
                    output[next] = grid[row2 * size + col1];
                }
            }
        }
        return new String(output);
    }

    public static void init(Context context) {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        }
        new RequestStore();
        instance = new RequestManager(context);
        int i = stateIndex + 35;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            try {
                int i2 = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static RequestManager getInstance(Context context) {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        }
        new RequestStore();
        if (instance == null) {
            instance = new RequestManager(context);
            int i = stateSeed + 15;
            stateIndex = i % 128;
            int i2 = i % 2;
        }
        int i3 = stateIndex + 85;
        stateSeed = i3 % 128;
        int i4 = i3 % 2;
        return instance;
    }

    private RequestManager(Context context) {
        this.appContext = context;
    }

    public final void addCallback(ResultCallback resultCallback) {
        int i = stateIndex + 19;
        stateSeed = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.callbacks.add(resultCallback);
            try {
                ((RequestManager) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.callbacks.add(resultCallback);
        }
    }

    public final void removeCallback(ResultCallback resultHandler) {
        int i = stateSeed + 43;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.callbacks.remove(resultHandler);
            return;
        }
        this.callbacks.remove(resultHandler);
        try {
            int i2 = 78 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void addItemListener(ItemListener itemListener) {
        int i = stateIndex + 125;
        stateSeed = i % 128;
        int i2 = i % 2;
        this.itemListeners.add(itemListener);
        int i3 = stateIndex + 95;
        stateSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void addEventListener(EventListener eventListener) {
        int i = stateIndex + 45;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            boolean contains = this.eventListeners.contains(eventListener);
            try {
                ((RequestManager) null).hashCode();
                if (contains) {
                    return;
                }
            } catch (Throwable e) {
                throw e;
            }
        } else if (this.eventListeners.contains(eventListener)) {
            return;
        }
        this.eventListeners.add(eventListener);
        int i2 = stateIndex + 121;
        stateSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void dispatchCallbacks(PayResult result, String message, int status, boolean isError, int errorCode) {
        if (this.callbacks != null) {
            Iterator<ResultCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                int i3 = stateIndex + 9;
                stateSeed = i3 % 128;
                ResultCallback next;
                if (i3 % 2 != 0) {
                    next = iterator.next();
                } else {
                    next = iterator.next();
                    try {
                        ((RequestManager) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if (!isError && next != null) {
                    next.onResult(result, message, status);
                    continue;
                }
                if (isError) {
                    int i4 = stateIndex + 43;
                    stateSeed = i4 % 128;
                    int i5 = i4 % 2;
                    if (next != null) {
                        int i6 = stateSeed + 11;
                        stateIndex = i6 % 128;
                        int i7 = i6 % 2;
                        next.onError(errorCode);
                    }
                }
                int i8 = stateIndex + 31;
                stateSeed = i8 % 128;
                int i9 = i8 % 2;
            }
        }
    }

    public final void dispatchItems(PayResult result, String message, int status, boolean isError, int errorCode, ArrayList<PayItem> items) {
        if ((this.itemListeners != null ? 'V' : '&') == 'V') {
            int i3 = stateIndex + 33;
            stateSeed = i3 % 128;
            int i4 = i3 % 2;
            Iterator<ItemListener> iterator = this.itemListeners.iterator();
            while (iterator.hasNext()) {
                ItemListener next = iterator.next();
                if (!isError) {
                    int i5 = stateSeed + 115;
                    stateIndex = i5 % 128;
                    int i6 = i5 % 2;
                    if (next != null) {
                        next.onItems(result, message, status, items, isError, errorCode);
                        continue;
                    }
                }
                if ((isError ? 'J' : '\f') != '\f') {
                    int i7 = stateSeed + 71;
                    stateIndex = i7 % 128;
                    if ((i7 % 2 != 0 ? (char) 11 : (char) 28) != 11) {
                        if (next != null) {
                            next.onError(errorCode);
                        }
                    } else {
                        try {
                            int length = ((Object[]) null).length;
                            if (next != null) {
                                next.onError(errorCode);
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }
        }
        int i9 = stateSeed + 105;
        stateIndex = i9 % 128;
        int i10 = i9 % 2;
    }

    public final void dispatchEvents(String message, String detail, int status, boolean isError, int errorCode) {
        HashSet<EventListener> hashSet = this.eventListeners;
        if (hashSet != null) {
            Iterator<EventListener> iterator = hashSet.iterator();
            while (iterator.hasNext()) {
                int i3 = stateIndex + 99;
                stateSeed = i3 % 128;
                EventListener next;
                if (i3 % 2 == 0) {
                    next = iterator.next();
                    try {
                        ((RequestManager) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    next = iterator.next();
                }
                if (!isError && next != null) {
                    next.onEvent(message, detail, status);
                    continue;
                }
                if (isError) {
                    if (next == null) {
                        continue;
                    }
                    int i4 = stateIndex + 25;
                    stateSeed = i4 % 128;
                    if (i4 % 2 == 0) {
                        next.onError(errorCode);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        next.onError(errorCode);
                    }
                    int i6 = stateIndex + 27;
                    stateSeed = i6 % 128;
                    int i7 = i6 % 2;
                }
            }
        }
    }

    public final void removeItemListener(ItemListener itemListener) {
        int i = stateIndex + 47;
        stateSeed = i % 128;
        boolean oddRound = false;
        if (i % 2 != 0) {
            oddRound = true;
        }
        try {
            if (oddRound) {
                this.itemListeners.remove(itemListener);
                return;
            }
            this.itemListeners.remove(itemListener);
            try {
                int i2 = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Exception ignored) {
        }
    }

    public final void sendTransaction(PayInfo info, String baseUrl, String path, boolean extraFlag) {
        String url = baseUrl + "/" + path;
        JSONObject json = new JSONObject();
        try {
            json.put("Token", info.getToken());
            if ((CardEntryFragment.cardSelected ? 'S' : ']') == 'S') {
                json.put("CardToken", CardEntryFragment.cardToken);
                int i = stateSeed + 95;
                stateIndex = i % 128;
                if (i % 2 != 0) {
                }
            }
            boolean evenRound = false;
            if (extraFlag) {
                int i2 = stateIndex + 23;
                stateSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    evenRound = true;
                }
                if (evenRound) {
                    json.put("", extraFlag);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    json.put("", extraFlag);
                }
            }
            json.put("PayInfo", info.getPayInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.android.volley.Request<JSONObject> request = new TransactionRequest(this, url, json, new TransactionResponseListener(this), new TransactionErrorListener(this), info);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(request);
    }

    public final void fetchToken(CardListQuery tokenInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("Token", tokenInfo.getToken());
            json.put("LibVersion", "2.3.0");
            int i = stateSeed + 17;
            stateIndex = i % 128;
            if (i % 2 != 0) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.android.volley.Request<JSONObject> request = new TokenRequest(this, ServerAddress.isSet() ? ServerAddress.of("session") : decodeText("").intern(), json, new TokenResponseListener(this), new TokenErrorListener(this));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(request);
        int i = stateIndex + 55;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
