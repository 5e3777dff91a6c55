/*
 * Robolectric tests of the payment client's reply handling. They cover a session reply fed
 * straight into CardListResponseListener, the cached request queues of the clients, an unreadable
 * reply and a timeout. Each test that needs it registers a PaymentResultListener through
 * managerHeard, whose callbacks copy the result or the error code into fields that the assertions
 * read.
 */
package app.card.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import app.card.model.PayDetails;
import app.card.model.PayResult;
import app.card.payment.listener.PaymentResultListener;
import com.android.volley.TimeoutError;
import com.telnono.lib.mpl.data.model.BankCardItem;
import com.telnono.lib.mpl.view.PaymentInitiator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SessionReplyTest {
    private PayResult result;
    private int errorCode;

    /**
     * Calls init before getInstance. It then adds a listener that stores the result from
     * onPaymentResult and the code from onPaymentError, so a test can check which of the two was
     * called.
     */
    private PaymentManager managerHeard() {
        PaymentManager.init(RuntimeEnvironment.getApplication());
        PaymentManager manager = PaymentManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addResultListener(new PaymentResultListener() {
            @Override
            public void onPaymentResult(PayResult payResult, String message, int status) {
                result = payResult;
            }

            @Override
            public void onPaymentError(int code) {
                errorCode = code;
            }
        });
        return manager;
    }

    @Test
    public void sessionReplyGivesTheDetailsAndTheSavedCards() throws Exception {
        // Three saved cards are given. The third has a null formatted number, and the test expects
        // it to be left out of the details, leaving two.
        JSONArray cards = new JSONArray()
                .put(new JSONObject().put("CardNumber", "603799******1234").put("FormatedCardNo", "6037-99**-****-1234").put("CardToken", "t1").put("ExpireDate", "0307"))
                .put(new JSONObject().put("CardNumber", "610433******9876").put("FormatedCardNo", "6104-33**-****-9876").put("CardToken", "t2").put("ExpireDate", JSONObject.NULL))
                .put(new JSONObject().put("CardNumber", "x").put("FormatedCardNo", JSONObject.NULL).put("CardToken", "t3").put("ExpireDate", "0101"));
        // FourFactorBins and CardList arrive as JSON strings inside the data object rather than as
        // nested arrays, and the listener is expected to parse them from there.
        JSONObject data = new JSONObject().put("Nonce", "n-1").put("MethodName", "Pay").put("RsaPublicKey", "<RSAKeyValue/>")
                .put("PaymentURL", "http://127.0.0.1:1/pay").put("Amount", "12500").put("EShopName", "shop").put("OperatorTypeId", 3)
                .put("Force4Factor", true).put("FourFactorBins", "[\"603799\",\"610433\"]").put("LogoURL", "").put("CardList", cards.toString());
        new CardListResponseListener(managerHeard()).onResponse(new JSONObject().put("Status", 0).put("Message", "ok").put("Data", data));

        PayDetails details = (PayDetails) result.getData();
        assertEquals(0, result.getStatus());
        assertEquals("n-1", PaymentManager.getNonce());
        assertEquals("http://127.0.0.1:1/pay", details.getPaymentUrl());
        assertEquals("shop", details.getMerchantName());
        assertTrue(details.getFlagE());
        // The BIN list string becomes a list of two entries, kept in the given order.
        assertEquals(Arrays.asList("603799", "610433"), details.getWaitList());
        assertEquals(2, details.getCards().size());
        BankCardItem card = details.getCards().get(0);
        assertEquals("t1", card.getId());
        // ExpireDate 0307 splits as year then month: the first two digits, 03, are the year, and
        // the last two, 07, are the month.
        assertEquals("03", card.getExpiryYear());
        assertEquals("07", card.getExpiryMonth());
        // A null ExpireDate leaves the expiry month null.
        assertNull(details.getCards().get(1).getExpiryMonth());
    }

    @Test
    public void eachClientKeepsItsRequestQueueAcrossLookups() throws Exception {
        // Each client class is checked through reflection. getInstance is called twice, and the
        // static requestQueue must be the very same object after the second call.
        for (Class<?> client : new Class<?>[]{PaymentManager.class, RequestManager.class, PaymentClient2.class}) {
            client.getMethod("getInstance", Context.class).invoke(null, RuntimeEnvironment.getApplication());
            Object queue = ReflectionHelpers.getStaticField(client, "requestQueue");
            client.getMethod("getInstance", Context.class).invoke(null, RuntimeEnvironment.getApplication());
            assertSame(client.getSimpleName(), queue, ReflectionHelpers.getStaticField(client, "requestQueue"));
        }
    }

    @Test
    public void unreadableSessionReplyIsError11001() throws Exception {
        // The reply has no Status, so the listener is expected to report error 11001 and deliver
        // no result.
        new CardListResponseListener(managerHeard()).onResponse(new JSONObject().put("Message", "no status"));
        assertNull(result);
        assertEquals(11001, errorCode);
    }

    @Test
    public void timeoutEndsThePaymentWithResult2AndError2() throws Exception {
        // A loopback socket with backlog 1 that never answers. Pointing payment.server.url at it
        // keeps the activity's startup request from getting a reply.
        try (ServerSocket silent = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("payment.server.url", "http://127.0.0.1:" + silent.getLocalPort());
            PaymentInitiator activity = Robolectric.buildActivity(PaymentInitiator.class,
                    new android.content.Intent().putExtra("Type", "2").putExtra("Token", "t")).setup().get();
            // The timeout is delivered directly to the ErrorListener. The activity must finish
            // with result code 2 and an errorType extra of 2.
            new ErrorListener(PaymentManager.getInstance(activity)).onErrorResponse(new TimeoutError());
            assertEquals(2, shadowOf(activity).getResultCode());
            assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("errorType", 0));
        } finally {
            // Cleared in finally so the property never reaches other tests.
            System.clearProperty("payment.server.url");
        }
    }
}
