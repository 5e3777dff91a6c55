/*
 * Robolectric tests of the library's card-to-card flow. Before each test a BillingServer starts on
 * a free port, the payment.server.url system property points the library at it, and a token is
 * issued; each test then launches CardToCardInitiator through AppHarness with that token and order
 * 7. Helpers wait for the CardToCardDialog, pick saved cards from the autocomplete popups, run the
 * owner inquiry to reach the confirm page, and enter CVV2 and PIN2 on the in-dialog keypad. The
 * dialog's ViewPager index marks progress: page 0 is entry, 1 is confirm and 3 is the result.
 * Tests check result codes, extras, the server's recorded card data, dialogs and toasts.
 */
package com.telnono.lib.mpl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldanex.waterproprietaryapp.AppHarness;
import com.telnono.lib.mpl.R;
import com.telnono.lib.mpl.data.model.BankCardItem;
import com.telnono.lib.mpl.data.model.DestCardItem;
import com.telnono.lib.mpl.view.customView.CaptchaDialog;
import com.telnono.lib.mpl.view.customView.OtpResultDialog;
import com.telnono.lib.mpl.view.customView.PreOtpDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import paymentstub.BillingServer;

@RunWith(RobolectricTestRunner.class)
public class CardToCardInitiatorTest {
    private BillingServer server;
    private String token;

    @Before
    public void startServer() throws Exception {
        // release-keys build tags keep the library off its rooted-device path. The rooted-device
        // test overrides them with test-keys.
        ShadowBuild.setTags("release-keys");
        // Port 0 lets the server bind any free port, and baseUrl then gives the address that the
        // property passes on.
        server = new BillingServer(0);
        server.start();
        System.setProperty("payment.server.url", server.baseUrl());
        // The token is issued once per test and reused both by transfer() and by the server's
        // lastCardData lookup.
        token = server.issueToken("0");
    }

    @After
    public void stopServer() {
        // Clearing the property stops later tests from reaching this stopped server.
        // noConnectionEndsWithResult3AndError1000 also relies on this, because it overwrites the
        // property.
        System.clearProperty("payment.server.url");
        server.stop();
    }

    /** The library's caller: an Intent to CardToCardInitiator with the token and the order. */
    private Intent transfer() {
        // The activity is named by a class string and not a class literal. OrderID 7 comes back in
        // the result intent, which noConnectionEndsWithResult3AndError1000 checks.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.telnono.lib.mpl.view.CardToCardInitiator")
                .putExtra("Token", token).putExtra("OrderID", 7);
    }

    private static CardToCardDialog dialog() throws Exception {
        // The dialog appears only after the session call to the server returns, so this polls
        // instead of reading the dialog right after start.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CardToCardDialog);
        return (CardToCardDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the card field and waits for its list of saved cards. */
    private static ListView suggestions(CardToCardDialog dialog, int field) {
        dialog.findViewById(field).performClick();
        // The popup opens through posted work. Advancing the main looper by 100 ms lets it show
        // before its ListView is taken from the application's latest popup window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void pick(CardToCardDialog dialog, int field, int row) {
        ListView list = suggestions(dialog, field);
        // The child view at row is passed with row as both position and id, which is what the
        // list's item listener receives for a tap.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    private static void type(TextView field, String digits) {
        for (char digit : digits.toCharArray()) {
            // Appending one character at a time fires the field's text watcher after each digit,
            // so the dash grouping and the length cap run as they would while typing. A single
            // setText would deliver the whole string at once.
            field.append(String.valueOf(digit));
        }
    }

    private static void keys(View keyboard, int field, String digits) {
        // Clicking the field first makes it the keypad's target. Each digit key is then found by
        // its tag, which must equal the digit's own text.
        keyboard.findViewById(field).performClick();
        for (char digit : digits.toCharArray()) {
            keyboard.findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    /** A saved source card picked (and a saved destination), the owner inquiry answered: the confirm page. */
    private CardToCardDialog confirmPage(CardToCardDialog dialog, boolean pickDestination) throws Exception {
        pick(dialog, R.id.c1_pan, 0);
        // The saved card is displayed masked: only its first six and last four digits show.
        assertEquals("6037-99**-****-4321", ((TextView) dialog.findViewById(R.id.c1_pan)).getText().toString());
        if (pickDestination) {
            pick(dialog, R.id.c2_pan, 0);
        }
        dialog.findViewById(R.id.InquiryBtn).performClick();
        // The inquiry goes to the server. The page index reaching 1 means its reply, including the
        // destination owner's name, has been applied.
        AppHarness.waitFor(() -> dialog.viewPager.getCurrentItem() == 1);
        return dialog;
    }

    /** The confirm page's pay button, then CVV2 and PIN2 on the keypad; the picked card's expiry is filled in. */
    private static void keypad(CardToCardDialog dialog) {
        dialog.findViewById(R.id.CTCPayBtn).performClick();
        View keyboard = dialog.findViewById(R.id.PassKey);
        // The expiry month is filled from the picked saved card, so the helper never types it.
        assertEquals("07", ((TextView) keyboard.findViewById(R.id.mpl_exp_month)).getText().toString());
        keys(keyboard, R.id.mpl_cvv2, "123");
        keys(keyboard, R.id.mpl_pin2, "556677");
    }

    @Test
    public void transferToAPickedCardIsDeclinedAndReturnsItsStatus() throws Exception {
        // The amount extra preloads the transfer amount, and the confirm page shows it with a
        // thousands separator as 25,000.
        Activity activity = AppHarness.start(transfer().putExtra("amount", 25000));
        CardToCardDialog dialog = confirmPage(dialog(), true);
        assertEquals("مریم احمدی", ((TextView) dialog.findViewById(R.id.destNameCTC)).getText().toString());
        assertEquals("25,000", ((TextView) dialog.findViewById(R.id.amountCTC)).getText().toString());
        keypad(dialog);
        // The token was never marked paid, so the server declines this payment. The pager then
        // moves to page 3 with the error mark visible.
        dialog.findViewById(R.id.Paybutton).performClick();
        AppHarness.waitFor(() -> dialog.viewPager.getCurrentItem() == 3);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.errormarks).getVisibility());
        assertEquals("تراکنش ناموفق بود", ((TextView) dialog.findViewById(R.id.resultMessage)).getText().toString());
        // The server keeps the card data it received for each token. This shows that the PIN2
        // entered on the keypad reached it unchanged.
        assertEquals("556677", server.lastCardData(token).getString("PIN2"));
        // Leaving the result page finishes the activity with result code 1 and hands back the
        // server's status, 51 for this decline.
        dialog.findViewById(R.id.extbtt).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(51, shadowOf(activity).getResultIntent().getIntExtra("status", 0));
    }

    @Test
    public void aPaidTransferSharesItsReceiptThroughTheFileProvider() throws Exception {
        server.markPaid(token);
        Activity activity = AppHarness.start(transfer().putExtra("amount", 25000));
        CardToCardDialog dialog = confirmPage(dialog(), true);
        keypad(dialog);
        dialog.findViewById(R.id.Paybutton).performClick();
        AppHarness.waitFor(() -> dialog.viewPager.getCurrentItem() == 3);
        // Storage write permission is granted before the share click. The started activity is a
        // chooser, so the actual share intent is read from its EXTRA_INTENT.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.share_btn).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A content scheme shows the receipt is passed through a content provider and not as a
        // file path.
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void aPayRequestThatFailsLeavesThePayButtonToTryAgain() throws Exception {
        AppHarness.start(transfer().putExtra("amount", 25000));
        CardToCardDialog dialog = confirmPage(dialog(), true);
        keypad(dialog);
        // Stopping the server after the keypad is filled makes only the pay request fail. The
        // toast marks that failure, and the button must stay enabled so the user can retry.
        server.stop();
        dialog.findViewById(R.id.Paybutton).performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(dialog.findViewById(R.id.Paybutton).isEnabled());
    }

    @Test
    public void savedSourceAndDestinationCardsAreRemoved() throws Exception {
        AppHarness.start(transfer());
        CardToCardDialog dialog = dialog();
        // A long press on a saved row removes that card: row 0 of the source list and row 1 of the
        // destination list.
        suggestions(dialog, R.id.c1_pan).getChildAt(0).performLongClick();
        suggestions(dialog, R.id.c2_pan).getChildAt(1).performLongClick();
        AutoCompleteTextView source = dialog.findViewById(R.id.c1_pan);
        AutoCompleteTextView dest = dialog.findViewById(R.id.c2_pan);
        // The removals finish asynchronously, so the test polls until each adapter holds a single
        // item.
        AppHarness.waitFor(() -> source.getAdapter().getCount() == 1 && dest.getAdapter().getCount() == 1);
        // The remaining source is the second saved card and the remaining destination is the
        // first, which matches the rows that were removed.
        assertEquals("6104-33**-****-8765", ((BankCardItem) source.getAdapter().getItem(0)).getDisplayText());
        assertEquals("مریم احمدی", ((DestCardItem) dest.getAdapter().getItem(0)).getName());
    }

    @Test
    public void dynamicPasswordIsRequestedAfterTheCaptchaAndCountsDown() throws Exception {
        // The destinationCard extra fills in the destination number, so confirmPage skips picking
        // a saved destination and the inquiry resolves the owner from this number.
        AppHarness.start(transfer().putExtra("destinationCard", "6219861034567890").putExtra("amount", 25000));
        CardToCardDialog dialog = confirmPage(dialog(), false);
        assertEquals("زهرا کریمی", ((TextView) dialog.findViewById(R.id.destNameCTC)).getText().toString());
        dialog.findViewById(R.id.CTCPayBtn).performClick();
        // Requesting the dynamic password first shows a notice dialog, and submitting the notice
        // brings up the captcha.
        dialog.findViewById(R.id.mpl_otp_button).performClick();
        PreOtpDialog notice = (PreOtpDialog) ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.submitBtn).performClick();
        CaptchaDialog captcha = (CaptchaDialog) ShadowDialog.getLatestDialog();
        // Each tile is clicked only if its drawable resource appears exactly once among the five,
        // counting itself. For example, with images A, B, A, C, A only the B and C tiles are
        // clicked.
        int[] tiles = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5};
        for (int tile : tiles) {
            int image = shadowOf(((ImageView) captcha.findViewById(tile)).getDrawable()).getCreatedFromResId();
            int same = 0;
            for (int other : tiles) {
                same += shadowOf(((ImageView) captcha.findViewById(other)).getDrawable()).getCreatedFromResId() == image ? 1 : 0;
            }
            if (same == 1) {
                captcha.findViewById(tile).performClick();
            }
        }
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OtpResultDialog);
        // The confirmation names the source card by its last four digits.
        assertEquals("رمز پویا برای کارت 4321-**** ارسال شد",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resultTxt)).getText().toString());
        // The request button stays disabled while the countdown runs.
        assertFalse(dialog.findViewById(R.id.mpl_otp_button).isEnabled());
        // After 5 seconds the timer reads 01 : 5x, which fits a countdown that started at two
        // minutes. Two more minutes pass its end and re-enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(((TextView) dialog.findViewById(R.id.mpl_otp_timer)).getText().toString().matches("01 : 5\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(dialog.findViewById(R.id.mpl_otp_button).isEnabled());
    }

    @Test
    public void typedCardNumberIsGroupedCappedAndAnUnknownBankIsFlagged() throws Exception {
        AppHarness.start(transfer());
        CardToCardDialog dialog = dialog();
        EditText source = dialog.findViewById(R.id.c1_pan);
        // Seventeen digits are typed, but the field keeps sixteen, grouped in fours with dashes.
        // The library does not know the bank for this prefix, so the warning shows.
        type(source, "50578512345678901");
        assertEquals("5057-8512-3456-7890", source.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bad_bank_warning).getVisibility());
        // The nine-digit source number is incomplete, so the inquiry is refused with the
        // incomplete-data toast even though the amount and destination are set.
        source.setText("");
        type(source, "603799123");
        ((EditText) dialog.findViewById(R.id.amount_ctc)).setText("20000");
        type((EditText) dialog.findViewById(R.id.c2_pan), "6219861034567890");
        dialog.findViewById(R.id.InquiryBtn).performClick();
        assertEquals("لطفا اطلاعات را کامل وارد کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountUnderTheSourceBinsMinimumAndAnUnknownDestinationAreRefusedOnce() throws Exception {
        AppHarness.start(transfer());
        CardToCardDialog dialog = dialog();
        type((EditText) dialog.findViewById(R.id.c1_pan), "6104337712345678");
        type((EditText) dialog.findViewById(R.id.c2_pan), "6219861000000001");
        ((EditText) dialog.findViewById(R.id.amount_ctc)).setText("20000");
        // 20000 is below the minimum amount for this source card's prefix, so the inquiry is
        // refused with a toast.
        dialog.findViewById(R.id.InquiryBtn).performClick();
        assertEquals("مبلغ وارد شده کمتر از حد مجاز است", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.amount_ctc)).setText("60000");
        dialog.findViewById(R.id.InquiryBtn).performClick();
        // At 60000 the local check passes and the server reports the destination as unknown. After
        // idling, the count is still 2, so that error showed only once, and the pager stays on
        // page 0.
        AppHarness.waitFor(() -> ShadowToast.shownToastCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("کارت مقصد یافت نشد", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dialog.viewPager.getCurrentItem());
    }

    @Test
    public void refusingOnARootedDeviceEndsWithResult3() throws Exception {
        // test-keys tags make the library see a rooted device and show its alert in place of the
        // card dialog.
        ShadowBuild.setTags("test-keys");
        Activity activity = AppHarness.start(transfer());
        AppHarness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Pressing the alert's positive button finishes the activity with result code 3, and
        // CardToCardDialog never opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getResultCode());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CardToCardDialog);
    }

    @Test
    public void anUnknownTokenEndsWithResult3AndTheServersStatus() throws Exception {
        // Overriding the Token extra with one the server never issued makes the session call fail.
        // The library passes the server's status, -1 here, in errorType.
        Activity activity = AppHarness.start(transfer().putExtra("Token", "unknown"));
        AppHarness.waitFor(activity::isFinishing);
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals(-1, shadowOf(activity).getResultIntent().getIntExtra("errorType", 0));
    }

    @Test
    public void noConnectionEndsWithResult3AndError1000() throws Exception {
        // Binding a socket only to learn a free loopback port and then closing it leaves that port
        // with no listener, so connections to it are refused.
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty("payment.server.url", "http://127.0.0.1:" + port);
        Activity activity = AppHarness.start(transfer());
        AppHarness.waitFor(activity::isFinishing);
        assertEquals(3, shadowOf(activity).getResultCode());
        // A failed connection maps to errorType 1000, and OrderID 7 from transfer() is returned
        // with it.
        assertEquals(1000, shadowOf(activity).getResultIntent().getIntExtra("errorType", 0));
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("OrderID", 0));
    }
}
