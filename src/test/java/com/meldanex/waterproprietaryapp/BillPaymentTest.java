/*
 * Exercises the bill screens and the payment flow with a local ApiServer and a BillingServer that
 * the payment library talks to. Bills are reached from my requests, from a trace search or from
 * home's pay button. PaymentServiceActivity asks the server for a bill token and starts
 * PaymentInitiator. On the library's result it shows a message and sends a confirmation that the
 * server records in payments(). The helpers chain the steps: libraryStartedBy waits for the start,
 * payByCard fills the card form and closes the receipt, and returnResult hands the result back and
 * reads the dialog.
 */
package com.meldanex.waterproprietaryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;
import com.telnono.lib.mpl.view.CardEntryFragment;
import com.telnono.lib.mpl.view.PaymentInitiator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import paymentstub.BillingServer;

/** Bills of a request and paying a bill through the payment library, against both stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {
    private ApiServer server;
    private BillingServer billing;

    @Before
    public void setUp() throws Exception {
        // Build.TAGS is set to release-keys before anything starts, as on a retail device.
        ShadowBuild.setTags("release-keys");
        server = AppHarness.startServer();
        // Billing starts after the server because useBilling attaches it to that server, and
        // tearDown stops the two in reverse order.
        billing = AppHarness.startBilling(server);
    }

    @After
    public void tearDown() {
        AppHarness.stopBilling(billing);
        AppHarness.stopServer(server);
    }

    private static HomeActivity home() throws Exception {
        return AppHarness.home("09111111111", "Sara Ahmadi", "1203456");
    }

    /** My requests, from the app's start through home's "my requests" item. */
    private ListView myRequests() throws Exception {
        // Clicking home's my-requests item starts the list screen. Its adapter arrives only after
        // the server replies, hence the wait.
        Activity activity = AppHarness.open(home(), R.id.layoutMyRequest);
        final ListView list = activity.findViewById(R.id.lvMyRequest);
        AppHarness.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Clicks a view of the row's layout at the position, as the user taps it in the list. */
    private static void clickInRow(ListView list, int position, int id) {
        // getView builds a detached row on each call, so the click runs the row's listener without
        // scrolling the list.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
    }

    /** The payment of home's current bill (1250000 on bill 12034560123, pay id 48100456), by home's pay button. */
    private static Activity paymentFromHome() throws Exception {
        final HomeActivity home = home();
        // Pay is clicked only after home's billInfo and its amount have loaded.
        AppHarness.waitFor(() -> home.billInfo != null && home.billInfo.amount != null);
        return AppHarness.open(home, R.id.btn_pay);
    }

    /** The payment screen of a bill that no screen lists, opened as a pay button does once the user is home. */
    private static Activity paymentOf(String amount, String billId, String payId) throws Exception {
        // The three extras use the keys that the pay buttons also put, as the track-payment test
        // checks. The home screen is reached first so that the session and the launch path are in
        // place.
        return AppHarness.start(new Intent(home(), PaymentServiceActivity.class)
                .putExtra("paymwntinformationAmount", amount)
                .putExtra("paymwntinformationBillId", billId)
                .putExtra("paymwntinformationPayId", payId));
    }

    /** Waits until the payment screen starts the payment library for its result. */
    private static ShadowActivity.IntentForResult libraryStartedBy(final Activity payment) throws Exception {
        final ShadowActivity.IntentForResult[] started = {null};
        // The assignment inside the condition keeps the first intent started for a result.
        // getNextStartedActivityForResult removes it from the shadow's queue, so it must not be
        // read twice.
        AppHarness.waitFor(() -> (started[0] = shadowOf(payment).getNextStartedActivityForResult()) != null);
        assertEquals(PaymentInitiator.class.getName(), started[0].intent.getComponent().getClassName());
        return started[0];
    }

    /** The library's card form, filled in and paid; its receipt closed. Returns the finished library. */
    private static Activity payByCard(Intent libraryIntent) throws Exception {
        Activity library = AppHarness.start(libraryIntent);
        // The library shows its card form as a dialog, so the wait polls until the latest dialog
        // is a CardEntryFragment.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CardEntryFragment);
        final Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(com.telnono.lib.mpl.R.id.mpl_card_number)).setText("6037991234567890");
        ((EditText) entry.findViewById(com.telnono.lib.mpl.R.id.mpl_cvv2)).setText("123");
        ((EditText) entry.findViewById(com.telnono.lib.mpl.R.id.mpl_exp_month)).setText("07");
        ((EditText) entry.findViewById(com.telnono.lib.mpl.R.id.mpl_exp_year)).setText("05");
        ((EditText) entry.findViewById(com.telnono.lib.mpl.R.id.mpl_pin2)).setText("98765");
        // Pay sends the card fields to BillingServer. The wait ends when a new dialog that holds
        // the receipt's exit button replaces the card form.
        entry.findViewById(com.telnono.lib.mpl.R.id.mpl_pay).performClick();
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != entry
                && ShadowDialog.getLatestDialog().findViewById(com.telnono.lib.mpl.R.id.extbtt) != null);
        ShadowDialog.getLatestDialog().findViewById(com.telnono.lib.mpl.R.id.extbtt).performClick();
        // Closing the receipt finishes the library with a result code and intent that the tests
        // then read back.
        assertTrue(library.isFinishing());
        return library;
    }

    /** Hands the library's result back to the payment screen; returns the message it shows. */
    private static String returnResult(Activity payment, ShadowActivity.IntentForResult started, int code, Intent data) {
        // The payment screen reports its outcome in an AlertDialog, and that dialog's message is
        // returned.
        shadowOf(payment).receiveResult(started.intent, code, data);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void provisionalBillOfARequestStartsItsPayment() throws Exception {
        ListView list0 = myRequests();
        clickInRow(list0, 0, R.id.layoutInstallmentBill);
        Activity bills = AppHarness.next((Activity) list0.getContext());
        final ListView list = bills.findViewById(R.id.lvProvisionalBills);
        AppHarness.waitFor(() -> list.getAdapter() != null);
        // The first request in my requests has two provisional bills.
        assertEquals(2, list.getAdapter().getCount());

        // The second bill's pay button opens the payment screen, which asks for a token with that
        // bill's ids.
        clickInRow(list, 1, R.id.btnPay);
        Activity payment = AppHarness.next(bills);
        ShadowActivity.IntentForResult started = libraryStartedBy(payment);
        // The token request body is JSON, holding the BillId and PayId of the clicked bill.
        JSONObject asked = new JSONObject(AppHarness.lastBody(server, "Payment/GetPecMPLBillToken"));
        assertEquals("5001001202", asked.getString("BillId"));
        assertEquals("4500023", asked.getString("PayId"));
        // On this bill path the library intent's Type extra is the string 2.
        assertEquals("2", started.intent.getStringExtra("Type"));
    }

    @Test
    public void trackPaymentBillsOfARequestListItsUnpaidBills() throws Exception {
        ListView requests = myRequests();
        clickInRow(requests, 0, R.id.layoutTracePayment);
        Activity bills = AppHarness.next((Activity) requests.getContext());
        final ListView list = bills.findViewById(R.id.lvTrackBills);
        AppHarness.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The first unpaid bill's row shows its trace number.
        assertEquals("140205001", ((android.widget.TextView) row.findViewById(R.id.TraceNumber)).getText().toString());

        // The pay button's intent is only read here, not started. It carries the bill's id and
        // amount under the payment extras.
        row.findViewById(R.id.btnPay).performClick();
        Intent payment = shadowOf(bills).getNextStartedActivity();
        assertEquals("5001001301", payment.getStringExtra("paymwntinformationBillId"));
        assertEquals("1200000", payment.getStringExtra("paymwntinformationAmount"));
    }

    @Test
    public void aTraceNumberSearchListsItsBillsAndASearchThatFindsNoneClearsThem() throws Exception {
        final SearchFileNumberActivity search = (SearchFileNumberActivity) AppHarness.open(home(), R.id.layoutTrace);
        // The search screen is filled as a user would fill it: the trace number, then the payment
        // option, then inquiry.
        search.traceNumberInput.setText("140205001");
        search.findViewById(R.id.scbPayment).performClick();
        search.findViewById(R.id.btnInquery).performClick();
        AppHarness.waitFor(() -> search.billListView.getAdapter() != null);
        assertEquals(2, search.billListView.getAdapter().getCount());
        // A reply with an empty bills array is fed straight to SearchBillsListener without the
        // server. The adapter then shows zero rows instead of the previous two.
        ApiResponse none = new ApiResponse();
        none.data = new JSONObject().put("bills", new JSONArray());
        new SearchBillsListener(search).onResponse(none);
        assertEquals(0, search.billListView.getAdapter().getCount());
    }

    @Test
    public void declinedPaymentShowsTheLibrarysMessageAndIsConfirmed() throws Exception {
        Activity payment = paymentFromHome();
        ShadowActivity.IntentForResult started = libraryStartedBy(payment);
        // Without markPaid, BillingServer leaves the token unpaid and the library finishes with
        // result code 3.
        Activity library = payByCard(started.intent);
        assertEquals(3, shadowOf(library).getResultCode());

        assertEquals("تراکنش ناموفق بود", returnResult(payment, started, 3, shadowOf(library).getResultIntent()));
        // The confirmation is sent asynchronously, so the test waits for the server's single
        // payment record. The record's Data is the library's enData extra, passed on unchanged.
        AppHarness.waitFor(() -> server.payments().size() == 1);
        assertFalse(server.payments().get(0).getBoolean("paid"));
        assertEquals("12034560123", server.payments().get(0).getString("bill_id"));
        assertEquals(shadowOf(library).getResultIntent().getStringExtra("enData"), new JSONObject(AppHarness.lastBody(server, "Payment/ConfirmPecMPLBill")).getString("Data"));
    }

    @Test
    public void paymentMarkedPaidShowsThePaidResultAndPaysTheBill() throws Exception {
        Activity payment = paymentFromHome();
        ShadowActivity.IntentForResult started = libraryStartedBy(payment);
        // Calling markPaid before the card form makes BillingServer accept this token, so the
        // library returns result code 1.
        billing.markPaid(started.intent.getStringExtra("Token"));
        Activity library = payByCard(started.intent);
        assertEquals(1, shadowOf(library).getResultCode());
        // Granting write storage lets the receipt's share button export the receipt. The chooser
        // wraps a send intent whose stream is a content Uri, not a file path.
        shadowOf(library.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(com.telnono.lib.mpl.R.id.share_btn).performClick();
        Intent shared = shadowOf(library).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        assertEquals("پرداخت با موفقیت انجام شد", returnResult(payment, started, 1, shadowOf(library).getResultIntent()));
        AppHarness.waitFor(() -> server.payments().size() == 1);
        assertTrue(server.payments().get(0).getBoolean("paid"));
    }

    @Test
    public void libraryErrorsShowTheirTextsAndAreConfirmed() throws Exception {
        Activity payment = paymentFromHome();
        ShadowActivity.IntentForResult started = libraryStartedBy(payment);
        // The four error types are each returned with code 4. Each one shows its own text and
        // leaves the payment screen open.
        int[] errors = {201, 1000, 1001, 2334};
        String[] texts = {"کاربر از انجام تراکنش منصرف شده است", "اتصال اینترنت برقرار نیست",
                "خطا در برقراری ارتباط با درگاه", "دستگاه شما روت شده است"};
        for (int i = 0; i < errors.length; i++) {
            assertEquals(texts[i], returnResult(payment, started, 4, new Intent().putExtra("errorType", errors[i])));
            assertFalse(payment.isFinishing());
        }
        // Error 1002 returned with code 2 shows the gateway text and finishes the screen. All five
        // results are confirmed, so the server ends with five records, and the last one holds 1002
        // as its data.
        assertEquals("خطا در برقراری ارتباط با درگاه", returnResult(payment, started, 2, new Intent().putExtra("errorType", 1002)));
        assertTrue(payment.isFinishing());
        AppHarness.waitFor(() -> server.payments().size() == 5);
        assertEquals("1002", server.payments().get(4).getString("data"));
    }

    @Test
    public void unlistedResultCodeLeavesThePaymentScreen() throws Exception {
        Activity payment = paymentFromHome();
        ShadowActivity.IntentForResult started = libraryStartedBy(payment);
        // Code 101 is not among the codes the screen maps to messages; the screen finishes anyway.
        shadowOf(payment).receiveResult(started.intent, 101, null);
        assertTrue(payment.isFinishing());
    }

    @Test
    public void gatewaySwitchedOffAsksNoToken() throws Exception {
        // The PecMPL gateway for bills is switched to 0, so GetGateways reports it as off.
        server.switchGateway("Bill", "PecMPL", 0);
        Activity payment = paymentFromHome();
        AppHarness.waitFor(() -> AppHarness.lastBody(server, "GetGateways") != null);
        // After GetGateways arrives, the looper runs 50 more times with 10 ms pauses, about half a
        // second. This gives a token request time to appear before the test asserts that none did.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(null, AppHarness.lastBody(server, "Payment/GetPecMPLBillToken"));
        assertEquals(null, shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void refusedTokenShowsTheServersMessageAndGoesBack() throws Exception {
        // The server knows no bill with these ids, so it refuses the token and the screen shows
        // the server's message in a dialog.
        final Activity payment = paymentOf("99000", "1234567890", "990001");
        AppHarness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No bill has the bill id 1234567890 and pay id 990001", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button finishes the payment screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(payment.isFinishing());
    }
}
