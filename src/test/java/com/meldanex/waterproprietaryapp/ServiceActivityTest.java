/*
 * Checks ServiceActivity, the form screen for one service, started straight from the intent extras
 * the home list would send. setUp starts a new server and writes a logged-in session with a phone
 * number and current file number into PreferenceStore; the activity reads these on creation and
 * fetches the branch data that prefills the form. Helpers start the activity, wait for its list
 * adapter, and draw rows straight from the adapter to read or type into their fields. Validation
 * tests tap the confirm button in the last row and check both the toasts shown and that the server
 * received nothing.
 */
package com.meldanex.waterproprietaryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** The service forms, opened by the intent the home list sends for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {
    /**
     * New per test, so requests counted through received() start afresh.
     */
    private ApiServer server;
    /**
     * The preferences the activity reads; a test may overwrite the file number before starting the
     * activity, as the unknown-file-number test does.
     */
    private PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // Only the phone number is given; it comes back in row 10 of the diameter form.
        store.saveUserSession("", "09122222222", "", "", "", "", "");
        store.saveLogin("KeyIsLoggedIn");
        // Session, login and file number are stored before any activity starts, since the form is
        // built from them at creation.
        store.saveCurrentFileNumber("1005678");
    }

    @After
    public void tearDown() {
        AppHarness.stopServer(server);
    }

    /** Starts ServiceActivity as HomeActivity's service list does. */
    private ServiceActivity start(String serviceType) throws Exception {
        // The title extra is shown as given, so code "7" gives the title "Service 7".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class);
        intent.putExtra("ServiceType", serviceType);
        intent.putExtra("ActionbarTitle", "Service " + serviceType);
        return (ServiceActivity) AppHarness.start(intent);
    }

    private ServiceActivity open(String serviceType) throws Exception {
        final ServiceActivity activity = start(serviceType);
        // The adapter appears only after the branch data arrives; for an unknown file number it
        // stays null, so tests expecting that use start instead.
        AppHarness.waitFor(() -> activity.listView.getAdapter() != null);
        return activity;
    }

    private static View row(ServiceActivity activity, int position) {
        // A null convertView makes each call inflate a fresh row for the position.
        return activity.listView.getAdapter().getView(position, null, activity.listView);
    }

    private static String text(ServiceActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    @Test
    public void diameterFormShowsTheBranchDefaultsOfTheCurrentFileNumber() throws Exception {
        ServiceActivity activity = open("7");

        assertEquals("Service 7", ((TextView) activity.findViewById(R.id.txtActionbarTitle)).getText().toString());
        // Rows are read by position: 0 file number, 1 address, 2 postal code, 4 city, 5 and 6
        // name, 10 mobile, 12 diameter.
        assertEquals("1005678", text(activity, 0, R.id.edittexxt));
        assertEquals("Babol, Modarres St., No. 4", text(activity, 1, R.id.edittexxt));
        assertEquals("4713456789", text(activity, 2, R.id.edittexxt));
        assertEquals("Babol", text(activity, 4, R.id.spinnerText));
        assertEquals("Reza", text(activity, 5, R.id.edittexxt));
        assertEquals("Karimi", text(activity, 6, R.id.edittexxt));
        assertEquals("09122222222", text(activity, 10, R.id.edittexxt));
        assertEquals("3/4", text(activity, 12, R.id.edittexxt));
        // The city chooser lists the cities of GetSelectsData.
        assertEquals("[Sari, Babol, Amol]", activity.cityNames.toString());
    }

    @Test
    public void eachServiceTypeOpensItsOwnForm() throws Exception {
        // Opens every code from 2 to 22 in turn and checks the form type the adapter was built
        // for.
        for (int code = 2; code <= 22; code++) {
            ServiceActivity activity = open(String.valueOf(code));
            // Code 21 opens the same form as 20, so for 21 the expected type is "20".
            String expected = code == 21 ? "20" : String.valueOf(code);
            assertEquals(expected, ((ServiceFormAdapter) activity.listView.getAdapter()).serviceType);
        }
    }

    @Test
    public void unknownFileNumberShowsTheServerMessageAndNoForm() throws Exception {
        // The server knows no branch for 999, so it answers with a message and no form.
        store.saveCurrentFileNumber("999");
        final ServiceActivity activity = start("6");

        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No branch is registered with file number 999", ShadowToast.getTextOfLatestToast());
        // With no branch data the list never gets an adapter.
        assertNull(activity.listView.getAdapter());
    }

    @Test
    public void guideShowsThePhoneNumbersOfTheBranchCity() throws Exception {
        // The system installs Picasso's provider from the manifest; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ServiceActivity activity = open("6");

        // The guide text opens a popup listing the phone numbers of the branch city.
        activity.findViewById(R.id.txtGuid).performClick();
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView phones = popup.getContentView().findViewById(R.id.lvPhoneList);
        // Three numbers, the first checked by value.
        assertEquals(3, phones.getAdapter().getCount());
        assertEquals("011-32200001", phones.getAdapter().getItem(0));
        // selectedCity is checked to name the guide picture.
        assertTrue(activity.selectedCity.endsWith("guide.png"));
        // Picasso hands the loaded picture over after its batch delay.
        AppHarness.waitFor(() -> {
            // Each poll advances the main looper by 500 ms so Picasso's delayed delivery reaches
            // img5.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return ((ImageView) popup.getContentView().findViewById(R.id.img5)).getDrawable() != null;
        });
    }

    @Test
    public void confirmRejectsMalformedPhonesPostalCodeNationalCodeAndEmail() throws Exception {
        ServiceActivity activity = open("9");
        // The count of requests the server has received; the same count after confirm shows
        // nothing was sent.
        int before = server.received().size();

        ((EditText) row(activity, 2).findViewById(R.id.edittexxt)).setText("12345");
        ((EditText) row(activity, 7).findViewById(R.id.edittexxt)).setText("20606");
        ((EditText) row(activity, 10).findViewById(R.id.edittexxt)).setText("0912");
        ((EditText) ServiceRequestsTest.row(activity, "HomePhone").findViewById(R.id.edittexxt)).setText("1133221100");
        ((EditText) ServiceRequestsTest.row(activity, "Email").findViewById(R.id.edittexxt)).setText("sara@example");
        // The confirm button lives in the last row of the form.
        row(activity, activity.formItems.size() - 1).findViewById(R.id.btnConfirm).performClick();

        // All five errors appear from one tap, so each check runs even after an earlier one
        // failed.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.fa_WrongPostalcode)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.fa_WrongNationalcode)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.fa_WrongNumber)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.fa_WrongHomePhone)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.fa_wrongEmail)));
        assertEquals(before, server.received().size());
        // Form 9's name fields are not wrong here, so the name toast must not appear.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.fa_WrongName)));
    }

    @Test
    public void anUntouchedNameIsAnsweredWithTheWrongNameToast() throws Exception {
        // Form 18 has name fields left untouched, which confirm answers with fa_WrongName.
        ServiceActivity activity = open("18");
        int before = server.received().size();
        row(activity, activity.formItems.size() - 1).findViewById(R.id.btnConfirm).performClick();

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.fa_WrongName)));
        assertEquals(before, server.received().size());
    }

    @Test
    public void anEmptyRequiredSpinnerLeavesTheOtherChecksToRun() throws Exception {
        // Form 16 has a required spinner left unpicked; the national-code toast still appears, so
        // the spinner check does not stop the later checks.
        ServiceActivity activity = open("16");
        int before = server.received().size();
        ((EditText) ServiceRequestsTest.row(activity, "NationalCode").findViewById(R.id.edittexxt)).setText("123");
        row(activity, activity.formItems.size() - 1).findViewById(R.id.btnConfirm).performClick();

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.fa_WrongNationalcode)));
        assertEquals(before, server.received().size());
    }
}
