/*
 * Holds a shared client that wraps a Volley request queue and the caller's Context. It builds the
 * JSON bodies for the card-info, inquiry, payment, bind and destination-card calls. Two URL fields
 * chain the calls. The card-info reply sets cardInfoUrl, which transferCard posts to. The inquiry
 * reply sets transferUrl, which submitPayment posts to. So these three must run in that order.
 * Every request uses a 35-second timeout with no retries. Results reach callers only through the
 * listeners passed in, or through the Context as a PaymentHandler.
 */
package app.card.payment;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import c.a.a.CharCipher;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.card.payment.sdk.model.data.RequestInfo;
import com.telnono.lib.mpl.core.listener.BankSelectListener;
import com.telnono.lib.mpl.core.listener.InquiryResultListener;
import com.telnono.lib.mpl.core.listener.PageDotsListener;
import com.telnono.lib.mpl.core.listener.PaymentResultListener;
import com.telnono.lib.mpl.data.model.CardData;
import com.telnono.lib.mpl.model.data.CardPaymentRequest;
import com.telnono.lib.mpl.model.data.CardTransferRequest;

public final class PaymentClient {
    private static PaymentClient instance;
    // Counters driving the parity checks of the obfuscated control flow
    static int sequence;
    static int sequenceNext;
    /**
     * Four key characters passed with every block to CharCipher.decrypt in decodeString; they are
     * set once in the static block.
     */
    private static char keyPart1;
    private static char keyPart2;
    private static char keyPart3;
    private static char keyPart4;
    /**
     * Filled by CardInfoListener from a card-info reply that has all four Data fields, and read by
     * transferCard; it stays null until then.
     */
    String cardInfoUrl;
    /**
     * Filled by TransferListener from a complete inquiry reply and read by submitPayment as its
     * target.
     */
    String transferUrl;
    private RequestQueue requestQueue;
    private RequestStore store;
    /**
     * Also used as the cancel tag in release and, for card-info results, cast to PaymentHandler.
     */
    Context context;

    static {
        sequence = 0;
        sequenceNext = 1;
        keyPart1 = 59274;
        keyPart2 = 16086;
        keyPart3 = 56524;
        keyPart4 = 46310;
    }

    private PaymentClient(Context context) {
        this.context = context;
        // Volley.newRequestQueue creates and starts a new queue, so every construction, including
        // each initialize call, gets its own queue.
        this.requestQueue = Volley.newRequestQueue(context);
        this.store = new RequestStore();
    }

    /**
     * Feeds the input to CharCipher.decrypt in two-character blocks with the four key parts. The
     * first decoded character is then read as the length of the text that follows it.
     */
    private static String decodeString(String str) {
        int i = sequenceNext + 105;
        sequence = i % 128;
        char[] charArray = str.toCharArray();
        char[] decoded = new char[charArray.length];
        char[] block;
        if (i % 2 != 0) {
            block = new char[4];
        } else {
            block = new char[2];
        }
        int pos = 0;
        while (pos < charArray.length) {
            int step = sequence + 71;
            sequenceNext = step % 128;
            if (step % 2 != 0) {
                block[0] = charArray[pos];
                int next = pos + 1;
                block[1] = charArray[next];
                CharCipher.decrypt(block, keyPart1, keyPart2, keyPart3, keyPart4);
                decoded[pos] = block[0];
                decoded[next] = block[1];
                pos += 2;
            } else {
                block[0] = charArray[pos];
                block[1] = charArray[pos >> 1];
                CharCipher.decrypt(block, keyPart1, keyPart2, keyPart3, keyPart4);
                decoded[pos] = block[1];
                decoded[pos / 1] = block[1];
                pos += 87;
            }
        }
        // The result starts after the first character and is decoded[0] characters long.
        return new String(decoded, 1, decoded[0]);
    }

    /**
     * Always replaces the shared instance with a new one for this Context, unlike getInstance,
     * which keeps an existing one.
     */
    public static void initialize(Context context) {
        instance = new PaymentClient(context);
        int i = sequenceNext + 35;
        sequence = i % 128;
        if (i % 2 != 0) {
            int i2 = 35 / 0;
        }
    }

    /**
     * Creates the shared instance only on first use; the Context passed to later calls is ignored.
     */
    public static PaymentClient getInstance(Context context) {
        int i = sequence + 45;
        sequenceNext = i % 128;
        if (instance == null) {
            instance = new PaymentClient(context);
        }
        PaymentClient paymentClient = instance;
        int i2 = sequenceNext + 53;
        sequence = i2 % 128;
        return paymentClient;
    }

    /**
     * Cancels the queued requests whose tag equals the Context; the instance and its queue stay in
     * place for later calls.
     */
    public final void release() {
        int i = sequence + 33;
        sequenceNext = i % 128;
        this.requestQueue.cancelAll(this.context);
        i = sequence + 99;
        sequenceNext = i % 128;
    }

    /**
     * Posts Token, both card tokens and CardInfo to cardInfoUrl. TransferListener parses the reply
     * and sets transferUrl; errors go to ErrorMessageListener, built with the same
     * BankSelectListener.
     */
    public final void transferCard(CardTransferRequest transferData, BankSelectListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Token", transferData.getToken());
            jsonObject.put("DestCardToken", transferData.getDestCardToken());
            jsonObject.put("SourceCardToken", transferData.getSourceCardToken());
            jsonObject.put("CardInfo", transferData.getCardInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> request = new JsonPostRequest2(this, this.cardInfoUrl, jsonObject, new TransferListener(this, listener), new ErrorMessageListener(this, listener));
        // 35000 ms initial timeout and 0 retries, so the 1.0 backoff multiplier never comes into
        // play.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(request);
        int i = sequence + 57;
        sequenceNext = i % 128;
    }

    /**
     * Sends the client details plus a fixed LibVersion. The reply goes to CardInfoListener, which
     * feeds the PaymentHandler context and sets cardInfoUrl.
     */
    public final void fetchCardInfo(RequestInfo clientInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Token", clientInfo.getToken());
            jsonObject.put("LibVersion", "2.3.0");
            jsonObject.put("ClientIp", clientInfo.getClientIp());
            jsonObject.put("ClientPlatform", clientInfo.getClientPlatform());
            jsonObject.put("ClientDeviceId", clientInfo.getClientDeviceId());
            jsonObject.put("UserAgent", clientInfo.getUserAgent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A configured ServerAddress for "card-info" takes precedence over the built-in address.
        Request<JSONObject> request = new CardInfoRequest(this, ServerAddress.isSet() ? ServerAddress.of("card-info") : decodeString("").intern(), jsonObject, new CardInfoListener(this), new CardInfoErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(request);
        int i = sequence + 71;
        sequenceNext = i % 128;
        if (i % 2 == 0) {
            ((PaymentClient) null).hashCode();
        }
    }

    /**
     * CardToken is sent only when non-empty and TSPEnabled only when true, so in the other cases
     * the server sees no key rather than an empty or false value. The body is posted to
     * transferUrl, and both outcomes go to listeners built around resultListener.
     */
    public final void submitPayment(CardPaymentRequest paymentData, PaymentResultListener resultListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!paymentData.getCardToken().equals("")) {
                int i = sequence + 95;
                sequenceNext = i % 128;
                jsonObject.put("CardToken", paymentData.getCardToken());
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            if (paymentData.isTspEnabled()) {
                jsonObject.put("TSPEnabled", paymentData.isTspEnabled());
            }
            jsonObject.put("PayInfo", paymentData.getPayInfo());
            jsonObject.put("Token", paymentData.getToken());
            int i2 = sequenceNext + 115;
            sequence = i2 % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> request = new PayRequest(this, this.transferUrl, jsonObject, new ResultResponseListener(this, resultListener), new ResultListener(this, resultListener));
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        requestQueue.add(request);
        int i = sequence + 33;
        sequenceNext = i % 128;
    }

    /**
     * Sends Token and the card value as CardNumber to the address keyed "remove-card". Both
     * outcomes reach dotsBindResultListener through onSourceBankSelected, and a reply carries the
     * card's id.
     */
    public final void bindCard(CardData card, PageDotsListener dotsBindResultListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Token", card.getToken());
            jsonObject.put("CardNumber", card.getCardValue());
            int i = sequenceNext + 87;
            sequence = i % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CardBindRequest request = new CardBindRequest(this, ServerAddress.isSet() ? ServerAddress.of("remove-card") : decodeString("").intern(), jsonObject, new CardBindListener(this, dotsBindResultListener, card), new CardBindErrorListener(this, dotsBindResultListener));
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        this.requestQueue.add(request);
    }

    /**
     * Sends Token and the card value as DestCardToken to the address keyed "remove-dest-card". A
     * reply goes to TransferResponseListener with the card; errors go to ErrorTypeListener.
     */
    public final void queryDestCard(CardData cardData, InquiryResultListener response) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Token", cardData.getToken());
            jsonObject.put("DestCardToken", cardData.getCardValue());
            int i = sequence + 89;
            sequenceNext = i % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DestCardRequest request = new DestCardRequest(this, ServerAddress.isSet() ? ServerAddress.of("remove-dest-card") : decodeString("").intern(), jsonObject, new TransferResponseListener(this, response, cardData), new ErrorTypeListener(this, response));
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0f));
        this.requestQueue.add(request);
    }
}
