/*
 * Exercises, under Robolectric, the screens reached from a logged-in user's home: the list of
 * their requests, the flow of one request, the popup that shows, downloads and replaces a
 * request's legal-facilities document, and the search by trace number. Each test gets a new API
 * server in setUp and loses it in tearDown, so no recorded request carries over between tests.
 * fromSarasHome logs in a known user and clicks the home view whose id it is given. The screens
 * fill their views only after the server answers, so every check first waits for an adapter,
 * dialog, toast or popup to appear.
 */
package com.meldanex.waterproprietaryapp;

import static com.meldanex.waterproprietaryapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.UploadeImage.UploadImageMine;
import com.meldanex.waterproprietaryapp.adapter.RequestFlowAdapter;
import com.meldanex.waterproprietaryapp.adapter.TrackBillAdapter;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** My requests, a request's flow and legal-facilities file, and the search by trace number. */
@RunWith(RobolectricTestRunner.class)
public class MyRequestsTest {
    /**
     * The server the screens talk to; setUp replaces it for each test.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps bodies recorded by one test, such as the upload, out of the
        // next test's lastBody.
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones too, so the server never outlives its
        // test.
        AppHarness.stopServer(server);
    }

    /** From the app's start to Sara's home, then the screen that home's view opens. */
    private static Activity fromSarasHome(int id) throws Exception {
        // Every test here that expects Sara's two requests logs in with this phone, name and file
        // number; noRequestShowsTheDialog uses another user who has none.
        return AppHarness.open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), id);
    }

    private static ListView requestList(Activity myRequests) throws Exception {
        final ListView list = myRequests.findViewById(R.id.lvMyRequest);
        // The adapter is set only once the request list has come back, so waiting on it rather
        // than on the view keeps the count from being read too early.
        AppHarness.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void myRequestsListTheUsersRequests() throws Exception {
        ListView list = requestList(fromSarasHome(R.id.layoutMyRequest));
        // Sara has two requests; rows are drawn straight from the adapter with a null convertView,
        // so each call inflates a fresh row.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("140205001", text(first, R.id.txtTraceNumber));
        assertEquals("Water branch assignment", text(first, R.id.txtServiceName));
        assertEquals("1402/05/02", text(first, R.id.txtRequestedAt));
        // The first request has no file number, so its row hides the file-number layout rather
        // than showing an empty value.
        assertEquals(View.GONE, first.findViewById(R.id.layoutFileNumber).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("1001001", text(second, R.id.txtFileNumber));
        assertEquals("Home", text(second, R.id.txtAlias));
    }

    @Test
    public void noRequestShowsTheDialog() throws Exception {
        AppHarness.open(AppHarness.home("09155555555", "Nima Rostami", "2003003"), R.id.layoutMyRequest);
        AppHarness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Compared with the fa_NoRequest resource, so the test follows whatever text the resources
        // hold.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fa_NoRequest),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void requestRowShowsTheRequestsFlow() throws Exception {
        Activity myRequests = fromSarasHome(R.id.layoutMyRequest);
        ListView requests = requestList(myRequests);
        // Clicking the trace layout of the first request (trace number 140205001) starts the flow
        // screen for that request.
        requests.getAdapter().getView(0, null, requests).findViewById(R.id.layoutTraceRequest).performClick();
        // The flow screen is the activity that myRequests started through that click.
        Activity flow = AppHarness.next(myRequests);
        final ListView list = flow.findViewById(R.id.lvRequestflow);
        AppHarness.waitFor(() -> list.getAdapter() != null);
        // The flow has three steps; the last step's description is the one checked.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Branch cost calculated", text(list.getAdapter().getView(2, null, list), R.id.txtDescription));
    }

    @Test
    public void legalFacilitiesFileIsShownSavedAndReplaced() throws Exception {
        // Cast because the test later calls onRequestPermissionsResult and receives results on
        // this exact activity.
        MyRequestActivity myRequests = (MyRequestActivity) fromSarasHome(R.id.layoutMyRequest);
        ListView requests = requestList(myRequests);
        // The first request has a document, so its send/receive-file layout opens the popup rather
        // than a message dialog.
        requests.getAdapter().getView(0, null, requests).findViewById(R.id.layoutSendReciveFile).performClick();
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Sara", text(popup, R.id.txtName));
        assertEquals("Ahmadi", text(popup, R.id.txtLastName));
        assertEquals("Water branch assignment", text(popup, R.id.txtServiceType));

        // The system creates the manifest's Picasso provider at the app's start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.meldanex.abfa.mazandaran.com.squareup.picasso");
        // Download first makes the image holder visible, then the picture is loaded into the img
        // view.
        popup.findViewById(R.id.btnDownload).performClick();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.imgholder).getVisibility());
        AppHarness.waitFor(() -> {
            // Each poll advances the main looper by 500 ms so Picasso's delayed hand-over runs;
            // without it the drawable stays null.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return ((ImageView) popup.findViewById(R.id.img)).getDrawable() != null;
        });
        // Saving the shown picture; nothing is asserted, the tap only has to run without throwing.
        popup.findViewById(R.id.download).performClick();

        popup.findViewById(R.id.btnUpload).performClick();
        // Upload asks for READ_EXTERNAL_STORAGE first; Robolectric shows no prompt, so the test
        // answers with the recorded request code and a grant.
        ShadowActivity.PermissionsRequest asked = shadowOf(myRequests).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        myRequests.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once granted, the activity starts UploadImageMine for a result, with Type "CL".
        ShadowActivity.IntentForResult picker = shadowOf(myRequests).getNextStartedActivityForResult();
        assertEquals(UploadImageMine.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("CL", picker.intent.getStringExtra("Type"));

        // The picker's reply, with result code 0 and the uploaded path, is fed back; the activity
        // then posts that path, read back as LegalFacilitiesPic.
        shadowOf(myRequests).receiveResult(picker.intent, 0, new Intent().putExtra("Type", "CL").putExtra("PicUrl", "uploads/cl-77.jpg"));
        AppHarness.waitFor(() -> AppHarness.lastBody(server, "UploadLegalFacilitiesFile") != null);
        assertEquals("uploads/cl-77.jpg", new JSONObject(AppHarness.lastBody(server, "UploadLegalFacilitiesFile")).getString("LegalFacilitiesPic"));
    }

    @Test
    public void requestWithoutDocumentShowsTheServersMessage() throws Exception {
        ListView requests = requestList(fromSarasHome(R.id.layoutMyRequest));
        // The second request (140205002) has no document, so the same tap shows the server's
        // message in a dialog instead of the popup.
        requests.getAdapter().getView(1, null, requests).findViewById(R.id.layoutSendReciveFile).performClick();
        AppHarness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Request 140205002 has no legal-facilities document",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void searchByTraceNumberShowsBillsOrFlow() throws Exception {
        Activity search = fromSarasHome(R.id.layoutTrace);
        final ListView list = search.findViewById(R.id.lv);
        ((EditText) search.findViewById(R.id.edittxtTraceNumber)).setText("140205001");
        // The check box picks what the search returns; the adapter's class tells which ran:
        // TrackBillAdapter for bills (two rows here), RequestFlowAdapter for the flow (three rows,
        // as on the flow screen).
        search.findViewById(R.id.scbPayment).performClick();
        search.findViewById(R.id.btnInquery).performClick();
        AppHarness.waitFor(() -> list.getAdapter() instanceof TrackBillAdapter);
        assertEquals(2, list.getAdapter().getCount());

        // Changing the choice and asking again on the same screen replaces the list's adapter.
        search.findViewById(R.id.scbRequest).performClick();
        search.findViewById(R.id.btnInquery).performClick();
        AppHarness.waitFor(() -> list.getAdapter() instanceof RequestFlowAdapter);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void searchWithoutTraceNumberChoiceOrKnownRequestToastsWhy() throws Exception {
        Activity search = fromSarasHome(R.id.layoutTrace);
        // Checks come in order: an empty trace number toasts fa_NoTraceNumber before any choice is
        // looked at.
        search.findViewById(R.id.btnInquery).performClick();
        assertEquals(search.getString(R.string.fa_NoTraceNumber), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edittxtTraceNumber)).setText("999");
        search.findViewById(R.id.btnInquery).performClick();
        // A trace number with neither bills nor flow chosen toasts ChooseTrace without asking the
        // server.
        assertEquals(search.getString(R.string.ChooseTrace), ShadowToast.getTextOfLatestToast());

        search.findViewById(R.id.scbRequest).performClick();
        search.findViewById(R.id.btnInquery).performClick();
        // Only with a choice made does the query reach the server; its toast carries the server's
        // message for an unknown number, so the test waits for it.
        AppHarness.waitFor(() -> "No request has the trace number 999".equals(ShadowToast.getTextOfLatestToast()));
    }
}
