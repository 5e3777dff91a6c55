/*
 * Checks the home screen of a signed-in user, built by AppHarness.home for one of two server-known
 * cellphones and an optional current file number. An ApiServer is restarted for each test.
 * Dashboard values, the chart and lists arrive asynchronously, so tests wait on a field of
 * HomeActivity or on a shown text before asserting. A click that opens another screen is checked
 * by popping the next started intent from the activity's shadow, and a null result shows that
 * nothing opened. Popups are found as the application's latest popup window, and pick simulates an
 * item click by position.
 */
package com.meldanex.waterproprietaryapp.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.AppHarness;
import com.meldanex.waterproprietaryapp.ServiceActivity;
import com.meldanex.waterproprietaryapp.SignUpActivity;
import com.meldanex.waterproprietaryapp.hellocharts.model.Line;
import com.meldanex.waterproprietaryapp.hellocharts.model.LineChartData;
import com.meldanex.waterproprietaryapp.hellocharts.model.PointValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import apiserver.ApiServer;

/** The home screen of a signed-up user, from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Has two subscriptions on the server, so home can show a branch or offer a choice.
     */
    private static final String SARA = "09111111111";
    /**
     * Has no subscriptions, which drives the empty-state tests.
     */
    private static final String REZA = "09122222222";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer(server);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the latest popup is showing before returning its list, so a closed popup fails
     * here instead of later.
     */
    private static ListView popupList(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView().findViewById(id);
    }

    private static void pick(ListView list, int position) {
        // Only the position is meaningful: the view is null and the id is 0.
        list.performItemClick(null, position, 0);
    }

    private static Intent started(Activity activity) {
        // Pops the next started intent, so each call consumes one start; null means nothing was
        // started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsTheCurrentBranchBillChartAndMessages() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1207890");
        // Waits on the city text as the sign that the branch reply has been applied before reading
        // the other fields.
        AppHarness.waitFor(() -> "Babol".equals(text(home, R.id.txtCity)));
        assertEquals("Sara Ahmadi", text(home, R.id.txtName));
        assertEquals("1403/01/20", text(home, R.id.txtDeadLine));
        assertEquals("Commercial", text(home, R.id.txtAccountType));
        assertEquals("1207890", text(home, R.id.txtFileNumber));
        assertEquals("1", text(home, R.id.txtUnitsNumber));
        // The amount is shown with thousands separators.
        assertEquals("845,000", text(home, R.id.txtAmount));
        assertEquals("3", text(home, R.id.txtUnreadMsgCount));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutInformation).getVisibility());
        // For file 1207890 the deadline panel is hidden, while a later test expects it shown for
        // 1203456.
        assertEquals(View.GONE, home.findViewById(R.id.layoutdeadline).getVisibility());
        assertEquals(2, ((ListView) home.findViewById(R.id.lvBills)).getAdapter().getCount());
    }

    @Test
    public void chartPointsAreTheCurrentBranchsSixPeriods() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        // seriesOneValue1 is filled from the bill reply, so its presence means chart data can be
        // read.
        AppHarness.waitFor(() -> home.billInfo != null && home.billInfo.seriesOneValue1 != null);
        assertEquals("1203456", text(home, R.id.txtFileNumber));
        // Reads the chart's private data field; its first two lines are the two series.
        List<Line> lines = ReflectionHelpers.<LineChartData>getField(home.chartView, "data").lines;
        float[][] expected = {{12, 14, 9, 11, 13, 10}, {10, 15, 8, 12, 11, 9}};
        for (int l = 0; l < 2; l++) {
            List<PointValue> points = lines.get(l).values;
            for (int p = 0; p < 6; p++) {
                // x runs from 1 to 6 for the six periods, and each y must equal the expected value
                // exactly.
                assertEquals(p + 1, points.get(p).x, 0f);
                assertEquals(expected[l][p], points.get(p).y, 0f);
            }
        }
        // The viewport top is the largest y across both series: 14 and 15 are the maxima, so it is
        // 15.
        assertEquals(15f, home.chartView.getMaximumViewport().top, 0f);
    }

    @Test
    public void withNoCurrentFileNumberTheChooserOpensAndAPickBecomesCurrent() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", null);
        // With no current file number, home opens the account chooser popup on its own.
        ListView chooser = popupList(R.id.lvMultiAccounts);
        assertEquals(2, chooser.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutoutAddNewQuery).getVisibility());
        pick(chooser, 0);
        // Picking row 0 makes 1203456 current in the session, after which its branch data loads.
        assertEquals("1203456", home.session.getCurrentFileNumber());
        AppHarness.waitFor(() -> "Sari".equals(text(home, R.id.txtCity)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutInformation).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutdeadline).getVisibility());
    }

    @Test
    public void coverFlowOpensAServiceWithItsTypeAndTitle() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        AppHarness.waitFor(() -> home.billInfo != null && home.billInfo.name != null);
        // Item 1 maps to service type 3 with the change-user title.
        home.coverFlow.performItemClick(null, 1, 1);
        Intent intent = started(home);
        assertEquals(ServiceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("ServiceType"));
        assertEquals(home.getString(R.string.fa_ServicechangeUser), intent.getStringExtra("ActionbarTitle"));
    }

    @Test
    public void servicesPopupFollowsTheFlagsOfGetAppOptions() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        home.findViewById(R.id.layoutServiceList).performClick();
        ListView services = popupList(R.id.lvServiceList);
        // All 21 services are listed whether or not each is enabled; disabled ones only show a
        // toast.
        assertEquals(21, services.getAdapter().getCount());
        // water branch (position 18) is on, wastewater branch (17) and mid-term bill (12) are off
        pick(services, 18);
        Intent intent = started(home);
        assertEquals("20", intent.getStringExtra("ServiceType"));
        assertEquals(home.getString(R.string.fa_ServicetransferBranchingwater), intent.getStringExtra("ActionbarTitle"));
        pick(services, 17);
        pick(services, 12);
        // Neither disabled pick started anything.
        assertNull(started(home));
        assertEquals(home.getString(R.string.fa_ServiceNotActivaed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoBranchTheAddNewPanelShowsAndAServiceNeedingAFileNumberTellsSo() throws Exception {
        HomeActivity home = AppHarness.home(REZA, "Reza Karimi", null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutoutAddNewQuery).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layoutInformation).getVisibility());
        // No chooser popup appears when the user has no branches at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Item 0 needs a file number, so with none set nothing starts.
        home.coverFlow.performItemClick(null, 0, 0);
        assertNull(started(home));
        assertEquals(home.getString(R.string.fa_ServiceNotActivaed), ShadowToast.getTextOfLatestToast());
        // suggestions need none
        home.coverFlow.performItemClick(null, 20, 20);
        assertEquals("22", started(home).getStringExtra("ServiceType"));
    }

    @Test
    public void otherServicesAndTermsOpenTheDocumentLinks() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        home.findViewById(R.id.layoutOtherServices).performClick();
        ListView other = popupList(R.id.lvServiceList);
        // The other-services titles come from the server; five are awaited before picking.
        AppHarness.waitFor(() -> home.titles != null && home.titles.size() == 5);
        pick(other, 0);
        Intent track = started(home);
        assertEquals(Intent.ACTION_VIEW, track.getAction());
        assertEquals(server.baseUrl() + "track", track.getDataString());
        pick(other, 1);
        // This link is built from AppInfo.sessionId and a document path, not from the server's
        // base URL like the other two.
        assertEquals(AppInfo.sessionId + "docs/branch-installing-requirements.pdf", started(home).getDataString());
        pick(other, 2);
        // Item 2 opens a second popup, the terms list, which becomes the latest popup.
        ListView terms = popupList(R.id.lvServiceList);
        assertEquals(5, terms.getAdapter().getCount());
        pick(terms, 3);
        assertEquals(server.baseUrl() + "files/docs/exemptions.pdf", started(home).getDataString());
    }

    @Test
    public void signOutClearsTheUserAndReturnsToSignUp() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        home.findViewById(R.id.layoutSignout).performClick();
        PreferenceStore store = new PreferenceStore(home);
        // Sign-out clears the stored login, cellphone and current file number, and the in-memory
        // access token, before starting sign-up.
        assertFalse(store.isLoggedIn());
        assertNull(store.getCellphone());
        assertNull(store.getCurrentFileNumber());
        assertNull(SessionStore.accessToken);
        Activity signUp = AppHarness.start(started(home));
        assertTrue(signUp instanceof SignUpActivity);
    }

    @Test
    public void websiteOpensTheCompanyAddress() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        home.findViewById(R.id.layoutMeldanex).performClick();
        Intent intent = started(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.developer.example", intent.getDataString());
    }

    @Test
    public void drawerOpensAndItsExitItemFinishes() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        // The drawer's first child is the menu panel, invisible until the action-bar button opens
        // it.
        View menu = ((android.view.ViewGroup) home.drawer).getChildAt(0);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        home.findViewById(R.id.btnActionBar).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        // RecyclerView binds holders only near visible positions, so the list is scrolled and the
        // test waits for position 5 to be bound.
        list.scrollToPosition(5);
        AppHarness.waitFor(() -> list.findViewHolderForAdapterPosition(5) != null);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Item 5 is the exit entry; clicking it finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theOtherEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = AppHarness.home(SARA, "Sara Ahmadi", "1203456");
        // Waits for the bill reply, so the clicks run against a loaded home.
        AppHarness.waitFor(() -> home.billInfo != null && home.billInfo.amount != null);
        int[] views = {R.id.btn_pay, R.id.btn_CompeleteInformation, R.id.ManageDocuments, R.id.layoutTransActionsList,
                R.id.layoutMsgBox, R.id.layoutMyRequest, R.id.layoutTrace, R.id.layoutAddNewSubscript};
        String[] screens = {"PaymentServiceActivity", "InformationActivity", "ManageDocumentsActivity", "AccountHistoryActivity",
                "MessageBoxActivity", "MyRequestActivity", "SearchFileNumberActivity", "AddNewSubcriptActivity"};
        // views and screens pair by index; the class is matched by name suffix, and the screen
        // name is the failure message.
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            assertTrue(screens[i], started(home).getComponent().getClassName().endsWith("." + screens[i]));
        }
        home.findViewById(R.id.layoutOtherServices).performClick();
        ListView other = popupList(R.id.lvServiceList);
        // Positions 3 and 4 of the other-services list open the poll and FAQ screens.
        pick(other, 3);
        assertTrue(started(home).getComponent().getClassName().endsWith(".PollActivity"));
        pick(other, 4);
        assertTrue(started(home).getComponent().getClassName().endsWith(".FAQActivity"));
    }
}
