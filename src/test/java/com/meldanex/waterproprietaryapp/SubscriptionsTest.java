/*
 * Exercises the subscription screens reached from home. Each test starts a fresh ApiServer and
 * builds a signed-in home with AppHarness.home for a user and an optional current file number. It
 * then opens a screen by clicking one of home's views and checks lists, toasts, dialogs and
 * requests the server received. Steps that leave the app, such as permission prompts, the camera
 * scanner and the share chooser, are completed by hand through Robolectric shadows. The test pops
 * the started intent, feeds back a permission or activity result, and asserts on what the screen
 * did next.
 */
package com.meldanex.waterproprietaryapp;

import static com.meldanex.waterproprietaryapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.BarcodeSacnner.ScannerActivity;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import apiserver.ApiServer;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/** Subscriptions from home: branch information, add, manage, payment history. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {
    /**
     * Started fresh for each test, so one test's requests don't show in another's received log.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer(server);
    }

    /**
     * Builds a new row for the position from the adapter with no recycled view, so it works for
     * rows not laid out and reflects the adapter's current data when called again after a change.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The permission asked last; the system's request screen is taken off the started activities. */
    private static String askedPermission(Activity activity) {
        // Asking for a permission records a started system activity; popping it here means the
        // next getNextStartedActivity call sees the screen's own intent.
        shadowOf(activity).getNextStartedActivity();
        // Only the first permission of the last request is returned, so a request for several is
        // checked by its first alone.
        return shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void branchInformationShowsTheCurrentBranchInThreeTabs() throws Exception {
        // This user and file number make the server return the branch whose values are asserted
        // below.
        Activity info = AppHarness.open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), R.id.btn_CompeleteInformation);

        ListView branch = info.findViewById(R.id.InformationList);
        // The branch tab holds seven rows; rows 0, 2 and 5 carry the name, the address and the
        // file number.
        assertEquals(7, branch.getAdapter().getCount());
        assertEquals("Sara Ahmadi", text(row(branch, 0), R.id.maintxt));
        assertEquals("Sari, Farhang St., No. 12", text(row(branch, 2), R.id.maintxt));
        assertEquals("1203456", text(row(branch, 5), R.id.maintxt));
        TabHost tabs = info.findViewById(R.id.tab);
        // Clicking the tab indicator switches tabs as a user would; the tab's tag, not its index,
        // is checked.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals("useage", tabs.getCurrentTabTag());
        assertEquals("1580", text(row((ListView) info.findViewById(R.id.InformationListUsage), 3), R.id.maintxt));
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        assertEquals("750000", text(row((ListView) info.findViewById(R.id.InformationListCost), 0), R.id.maintxt));
    }

    @Test
    public void addsAScannedFileNumberWithTheFileNumberAsAlias() throws Exception {
        final Activity add = AppHarness.open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), R.id.layoutAddNewSubscript);

        // The camera permission is asked as the code asks it, and granted.
        add.findViewById(R.id.layoutBarcodeScanner).performClick();
        // askedPermission also pops the permission screen, so the next started activity read below
        // is the scanner.
        assertEquals(Manifest.permission.CAMERA, askedPermission(add));
        // Granting is simulated by calling the callback directly with request code 1, which must
        // match the code the screen passes when it asks.
        add.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(add).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is started from the same intent, so its result can later be routed back
        // against that intent.
        Activity scanner = AppHarness.start(scan);
        // The camera is a device that isn't here: the view's result handler is handed the scan.
        ZBarScannerView view = (ZBarScannerView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        // The scanned contents become the file number the add screen fills in.
        Result result = new Result();
        result.setContents("2003003");
        ((ZBarScannerView.ResultHandler) ReflectionHelpers.getField(view, "mResultHandler")).handleResult(result);
        // Handling a scan sets a result and finishes the scanner.
        assertTrue(scanner.isFinishing());
        // Delivers the scanner's result intent to the add screen as if the scanner had returned.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("2003003", ((EditText) add.findViewById(R.id.edittxtFileNumber)).getText().toString());

        // The inquiry is asynchronous; the details panel turning visible signals that the reply
        // has been applied.
        add.findViewById(R.id.btnInquery).performClick();
        AppHarness.waitFor(() -> add.findViewById(R.id.expandablelayout2).getVisibility() == View.VISIBLE);
        assertEquals("Reza Karimi", text(add.getWindow().getDecorView(), R.id.txtName));
        assertEquals("Babol", text(add.getWindow().getDecorView(), R.id.txtCity));
        assertEquals("Babol, Modarres St., No. 4", text(add.getWindow().getDecorView(), R.id.txtAdress));
        // A successful inquiry also stores the file number as current.
        assertEquals("2003003", new PreferenceStore(add).getCurrentFileNumber());

        // Checking this box copies the file number into the alias field.
        add.findViewById(R.id.scb).performClick();
        assertEquals("2003003", ((EditText) add.findViewById(R.id.edittxtAliasName)).getText().toString());
        add.findViewById(R.id.btnConfirm).performClick();
        // Saving ends by starting home; waiting for that start ensures the save reply and its
        // toast have arrived.
        AppHarness.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals("The alias was saved", latestToast());
        HomeActivity home = (HomeActivity) AppHarness.start(shadowOf(add).getNextStartedActivity());
        final ListView bills = home.findViewById(R.id.lvBills);
        // The bills adapter is set only when the reply arrives, hence the wait before counting
        // three bills.
        AppHarness.waitFor(() -> bills.getAdapter() != null);
        assertEquals(3, bills.getAdapter().getCount());
    }

    @Test
    public void inquiryRejectsAnEmptyAnUnknownAndAnAlreadyAddedFileNumber() throws Exception {
        final Activity add = AppHarness.open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), R.id.layoutAddNewSubscript);
        EditText fileNumber = add.findViewById(R.id.edittxtFileNumber);

        // With an empty field, the check is local: a resource toast comes back with no wait.
        add.findViewById(R.id.btnInquery).performClick();
        assertEquals(add.getString(R.string.fa_NoFileNumber), latestToast());

        fileNumber.setText("7777777");
        add.findViewById(R.id.btnInquery).performClick();
        // Server-side rejections come back as toasts in the server's own wording, hence the waits.
        AppHarness.waitFor(() -> "No branch is registered with file number 7777777".equals(latestToast()));

        fileNumber.setText("1207890");
        add.findViewById(R.id.btnInquery).performClick();
        AppHarness.waitFor(() -> "File number 1207890 is already among your subscriptions".equals(latestToast()));
        // A rejected inquiry must leave the details panel hidden.
        assertEquals(View.GONE, add.findViewById(R.id.expandablelayout2).getVisibility());
    }

    @Test
    public void manageSubscriptionsRenamesOneAndDeletesTheCurrentOne() throws Exception {
        final Activity manage = AppHarness.open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), R.id.ManageDocuments);
        final ListView list = manage.findViewById(R.id.lvManageDocuments);
        // This user starts with two subscriptions.
        assertEquals(2, list.getAdapter().getCount());

        row(list, 1).findViewById(R.id.layoutChangeAliasName).performClick();
        // The rename popup is found through the application shadow's record of the latest popup
        // window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edittextChangeName)).setText("Bakery");
        popup.getContentView().findViewById(R.id.txtConfirm).performClick();
        // Waits for the new alias in the rebuilt row; row reads the adapter afresh, so it sees the
        // refreshed data.
        AppHarness.waitFor(() -> "Bakery".equals(text(row(list, 1), R.id.txtTitle)));
        assertEquals("The alias was saved", latestToast());

        row(list, 0).findViewById(R.id.layoutDeleteBranch).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Yes is wired to the negative button, so that is the button clicked to confirm.
        assertEquals(manage.getString(R.string.fa_Yes), confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Asserted without waiting, so deleting the current subscription must clear the stored
        // current file number at once, before any reply.
        assertNull(new PreferenceStore(manage).getCurrentFileNumber());
        // The list itself shrinks only after the server's reply.
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("1207890", text(row(list, 0), R.id.TaskNumber));
        assertEquals("The subscription was deleted", latestToast());
    }

    @Test
    public void paymentHistoryListsTheTransactionsAndSharesAReceipt() throws Exception {
        final Activity history = AppHarness.open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), R.id.layoutTransActionsList);
        final ListView list = history.findViewById(R.id.lvAccountHistory);
        // The adapter is null until the history reply is handled, so both conditions are checked.
        AppHarness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("784990", text(row(list, 1), R.id.txtTraceNumber));

        ByteArrayOutputStream receipt = new ByteArrayOutputStream();
        // Registering an output stream for this media Uri captures in receipt whatever the receipt
        // save writes there.
        shadowOf(history.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), receipt);
        // Clicks the save button in the first laid-out row of the history list.
        list.getChildAt(0).findViewById(R.id.btnSave).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, askedPermission(history));
        // Once storage permission is granted, the save goes on: the image is written and a share
        // chooser starts.
        history.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Non-empty output proves the image was written by the time the chooser was started.
        assertTrue(receipt.size() > 0);
        // The chooser wraps the real share intent in EXTRA_INTENT, so the type is read from there.
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        history.findViewById(R.id.txtGuid).performClick();
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(history.getString(R.string.fa_GuidedescriptionManageHistory), text(guide.getContentView(), R.id.txtDescription));
        guide.getContentView().findViewById(R.id.txtClose).performClick();
        // Close must dismiss the guide popup.
        assertFalse(guide.isShowing());
        history.findViewById(R.id.txtBack).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void bankLogoFollowsTheCardsBin() throws Exception {
        // Started directly without extras; the test only needs an instance to call bankLogo on.
        AccountHistoryActivity history = (AccountHistoryActivity) AppHarness.start(
                new Intent(RuntimeEnvironment.getApplication(), AccountHistoryActivity.class));
        // Each card number's prefix selects a logo drawable, and getCreatedFromResId tells which
        // resource the returned drawable came from; the last number matches no listed prefix and
        // gets the default logo.
        assertEquals(R.drawable.bank_mellat_pec, shadowOf(history.bankLogo("6104337812345678")).getCreatedFromResId());
        assertEquals(R.drawable.bank_resalat_pec, shadowOf(history.bankLogo("5041721234569876")).getCreatedFromResId());
        assertEquals(R.drawable.bank_tejarat_pec, shadowOf(history.bankLogo("5859831234567890")).getCreatedFromResId());
        assertEquals(R.drawable.default_bank_pec, shadowOf(history.bankLogo("9999001234567890")).getCreatedFromResId());
    }

    @Test
    public void aUserWithoutBranchesOrPaymentsGetsTheEmptyStates() throws Exception {
        // A user with no subscriptions and no current file number.
        HomeActivity home = AppHarness.home("09122222222", "Reza Karimi", null);
        Activity manage = AppHarness.open(home, R.id.ManageDocuments);
        // Opening manage with nothing to manage shows a dialog with the no-inquiry message.
        AlertDialog message = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(manage.getString(R.string.fa_NoInquery), shadowOf(message).getMessage().toString());

        Activity history = AppHarness.open(home, R.id.layoutTransActionsList);
        // Waits until the history request is the last one the server received; with no payments
        // the list adapter must stay null.
        AppHarness.waitFor(() -> server.received().get(server.received().size() - 1).path.equals("Payment/GetBillTransactions"));
        ListView list = history.findViewById(R.id.lvAccountHistory);
        assertNull(list.getAdapter());
    }
}
