/*
 * Robolectric tests of PaymentInitiator, started with Type "2" and a token. Each test runs a fresh
 * BillingServer and points the library at it through the payment.server.url property. The tests
 * then drive the session call, the CardEntryFragment dialog, the pay request and the receipt
 * dialog, and check the result code and extras the activity finishes with. Failure cases swap the
 * URL for a silent socket or a missing path, pass an unissued token, or set test-keys build tags.
 */
package com.telnono.lib.mpl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnono.lib.mpl.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import paymentstub.BillingServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentInitiatorTest {
    private BillingServer server;

    @Before
    public void startServer() throws Exception {
        // release-keys tags keep the library off its rooted-device refusal, which
        // refusingOnARootedDeviceReturnsError2334 triggers by setting test-keys.
        ShadowBuild.setTags("release-keys");
        server = new BillingServer(0);
        server.start();
        System.setProperty("payment.server.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("payment.server.url");
        server.stop();
    }

    /**
     * Polls up to 200 times, sleeping 25 ms and idling the main looper each round so that work
     * posted from background threads gets delivered. That allows about 5 seconds before the final
     * assert reports a timeout.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    static ActivityController<PaymentInitiator> start(String token) {
        Intent intent = new Intent().putExtra("Type", "2").putExtra("Token", token);
        // setup() takes the activity through create, start and resume, so its session request is
        // already under way when this returns.
        return Robolectric.buildActivity(PaymentInitiator.class, intent).setup();
    }

    /** Session, card entry, pay with the card data encrypted under the stand-in's key, receipt. */
    private PaymentInitiator pay(String token) throws Exception {
        final PaymentInitiator activity = start(token).get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CardEntryFragment);
        Dialog entry = ShadowDialog.getLatestDialog();
        // The entry dialog shows the amount the token was issued with, 12500.
        assertEquals("12500", ((TextView) entry.findViewById(R.id.mpl_amount)).getText().toString());
        ((EditText) entry.findViewById(R.id.mpl_card_number)).setText("6037991234567890");
        ((EditText) entry.findViewById(R.id.mpl_cvv2)).setText("123");
        ((EditText) entry.findViewById(R.id.mpl_exp_month)).setText("07");
        ((EditText) entry.findViewById(R.id.mpl_exp_year)).setText("05");
        ((EditText) entry.findViewById(R.id.mpl_pin2)).setText("98765");
        entry.findViewById(R.id.mpl_pay).performClick();
        // The receipt is recognised as a dialog other than the entry dialog that contains the exit
        // button.
        waitFor(() -> ShadowDialog.getLatestDialog() != entry && ShadowDialog.getLatestDialog().findViewById(R.id.extbtt) != null);

        // The server's record of the card data sent for this token shows that each typed field
        // arrived unchanged.
        JSONObject card = server.lastCardData(token);
        assertEquals("6037991234567890", card.getString("PAN"));
        assertEquals("98765", card.getString("PIN2"));
        assertEquals("123", card.getString("CV"));
        assertEquals("07", card.getString("ExpM"));
        assertEquals("05", card.getString("ExpY"));
        ShadowDialog.getLatestDialog().findViewById(R.id.extbtt).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void paidBillReturnsResult1WithTheEncryptedReceipt() throws Exception {
        String token = server.issueToken("12500");
        server.markPaid(token);
        PaymentInitiator activity = pay(token);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, shadowOf(activity).getResultCode());
        // enData, decoded from Base64 as UTF-8 text, gives the token followed by :paid, the form
        // the server produces for a paid token.
        assertEquals(token + ":paid", new String(Base64.decode(result.getStringExtra("enData"), Base64.DEFAULT), "UTF-8"));
        assertEquals(0, result.getIntExtra("status", -1));
    }

    @Test
    public void declinedBillReturnsResult3WithTheServersMessage() throws Exception {
        // Without markPaid the server declines, so the activity returns code 3, the server's
        // message text, and the :declined form in enData.
        String token = server.issueToken("12500");
        PaymentInitiator activity = pay(token);
        assertEquals(3, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("تراکنش ناموفق بود", result.getStringExtra("message"));
        assertEquals(token + ":declined", new String(Base64.decode(result.getStringExtra("enData"), Base64.DEFAULT), "UTF-8"));
    }

    @Test
    public void refusedSessionReturns101() throws Exception {
        // An unissued token makes the server refuse the session, and the activity finishes with
        // code 101.
        PaymentInitiator activity = start("no-such-token").get();
        waitFor(activity::isFinishing);
        assertEquals(101, shadowOf(activity).getResultCode());
    }

    @Test
    public void cancelWhileConnectingReturns4WithError201() throws Exception {
        // The socket listens but never answers, so the session request waits and the connecting
        // dialog stays open. The try block keeps the socket bound until the asserts are done.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("payment.server.url", "http://127.0.0.1:" + silent.getLocalPort());
            PaymentInitiator activity = start("t").get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Pressing the negative button while the request waits returns code 4 with errorType
            // 201.
            assertEquals(4, shadowOf(activity).getResultCode());
            assertEquals(201, shadowOf(activity).getResultIntent().getIntExtra("errorType", 0));
        }
    }

    @Test
    public void serverErrorReturns2WithError1001() throws Exception {
        // Appending /missing sends the request to a path the server does not serve. That server
        // error ends with code 2 and errorType 1001.
        System.setProperty("payment.server.url", server.baseUrl() + "/missing");
        PaymentInitiator activity = start(server.issueToken("12500")).get();
        waitFor(activity::isFinishing);
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(1001, shadowOf(activity).getResultIntent().getIntExtra("errorType", 0));
    }

    @Test
    public void refusingOnARootedDeviceReturnsError2334() throws Exception {
        ShadowBuild.setTags("test-keys");
        PaymentInitiator activity = start(server.issueToken("12500")).get();
        // The wait requires the alert to be showing with its positive button visible before the
        // test clicks it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the rooted-device alert's positive button ends with code 2 and errorType 2334.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(2334, shadowOf(activity).getResultIntent().getIntExtra("errorType", 0));
    }
}
