/*
 * Drives each service form as a user would: opens it from home's services popup, fills the fields
 * listed for it in SERVICES, taps confirm, and checks the request the server stored against the
 * success dialog and the summary popup. Entries are "key=value" pairs joined by ";"; enter finds
 * the row by key and either types the value or, for "@" values, picks a spinner choice, ticks a
 * check box or accepts a date dialog. The loop notes how many service requests the server holds
 * before each confirm, so get(before) is the one just sent. The static open and row helpers also
 * serve ServiceActivityTest.
 */
package com.meldanex.waterproprietaryapp;

import static com.meldanex.waterproprietaryapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;

import net.igenius.customcheckbox.CustomCheckBox;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;

/** Every service form, as Home opens it, filled in, confirmed and answered with its trace number. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestsTest {
    /**
     * Ends with ";" so CONTACT plus a service's own fields splits into pairs; split drops the
     * trailing empty string, so a bare CONTACT would yield no empty pair.
     */
    private static final String CONTACT = "NationalCode=2060123456;HomePhone=01133221100;Email=sara@example.com;";

    /** Service code, the endpoint its success label names, and what the user enters ("@" picks, checks or dates; "@2" picks the third choice).
     *  9 leaves the optional home phone and e-mail empty; 18 leaves the optional address empty. */
    private static final String[][] SERVICES = {
            {"2", "ReplyToInquiry", CONTACT + "Description=Please answer my inquiry"},
            {"3", "ChangeAccountType", CONTACT + "NewAccounttypespinner=@2"},
            {"4", "ChangeSpecifications", CONTACT + "NewFirstName=Maryam;NewLastName=Rahimi"},
            {"5", "ChangeUnit", CONTACT + "NewUnit=3"},
            {"6", "ChangeCapacityContractualBranching", CONTACT + "NewCapacity=6"},
            {"7", "ChangeBranchDiameter", CONTACT + "NewBranchDiameter=1"},
            {"8", "SeparatingMeter", CONTACT + "Description=One meter per flat"},
            {"9", "MoveMeasuringDevices", "NationalCode=2060123456;Description=Move it to the yard"},
            {"10", "MeterTest", CONTACT + "Description=The meter runs fast"},
            {"11", "MeterChange", CONTACT + "Description=The meter is broken"},
            {"12", "InstallAdditionalSiphon", CONTACT + "Description=A second siphon for the shop"},
            {"13", "TemporaryDisconnectAndConnectBranch", CONTACT + "Description=Disconnect for two months"},
            {"14", "MidTermBill", CONTACT + "ReadingDate=@;NewMeterNumber=1604"},
            {"15", "CollectOrMergeBranch", CONTACT + "Description=Merge the two branches"},
            {"16", "BillingReview", CONTACT + "Address=Farhang St. 12;BillingReviewtypespinner=@"},
            {"17", "DeclareMeterConsumption", CONTACT + "NewMeterNumber=1611"},
            {"18", "SaleTankerWater", CONTACT + "Cityspinner=@;Name=Sara;LastName=Ahmadi;PostalCode=4816789012;WaterVolume=12"},
            {"19", "WasteWaterBranchAssignment", CONTACT + "Description=A wastewater branch"},
            {"20", "WaterBranchAssignment", CONTACT + "Address=Farhang St. 12;Cityspinner=@;Name=Sara;LastName=Ahmadi;PostalCode=4816789012;ConfirmCheckBox=@;Plaque=12"},
            {"22", "CriticsAndSuggestions", "Cityspinner=@;Email=sara@example.com;Title=Bills;FullName=Sara Ahmadi;Description=Send bills by SMS"},
    };

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so serviceRequests() starts empty, which the missing-field test
        // relies on.
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer(server);
    }

    @Test
    public void everyFormSubmitsToItsEndpointAndShowsTheStoredTraceNumber() throws Exception {
        // The services the stand-in's options have off are switched on, as the operator does.
        for (String off : new String[] {"MidTermBill", "CollectOrMergeBranch", "WasteWaterBranchAssignment"}) {
            // These three services are switched on before home is opened.
            server.switchService(off, "1");
        }
        HomeActivity home = AppHarness.home("09111111111", "Sara Ahmadi", "1203456");
        for (String[] service : SERVICES) {
            // One ServiceActivity per service, finished at the end of its iteration.
            final ServiceActivity activity = open(home, service[0]);
            String last = null;
            for (String entry : service[2].split(";")) {
                // No value here contains "=", so each pair has exactly a key and a value.
                String[] pair = entry.split("=");
                enter(activity, pair[0], pair[1]);
                // The last value entered is kept to be looked for in the stored fields; for 17
                // that is "1611".
                last = pair[1];
            }
            final int before = server.serviceRequests().size();
            confirm(activity);
            // Both the stored count rising and a showing dialog are needed: the dialog is only
            // meaningful once the request has been stored.
            AppHarness.waitFor(() -> server.serviceRequests().size() > before
                    && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

            JSONObject stored = server.serviceRequests().get(before);
            assertEquals(service[0], service[1], stored.getString("service"));
            // An "@" value checks contains(""), which always holds, so only typed values are
            // really compared; for 18 that is "12".
            assertTrue(service[0], stored.getJSONObject("fields").toString().contains(last.startsWith("@") ? "" : last));
            AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
            // The success message ends with the trace number the server stored.
            assertTrue(service[0], shadowOf(success).getMessage().toString().endsWith(stored.getString("trace_number")));
            // Close opens the summary popup of this request (22 goes back instead).
            Button close = success.getButton(DialogInterface.BUTTON_POSITIVE);
            (close.getVisibility() == View.VISIBLE ? close : success.getButton(DialogInterface.BUTTON_NEGATIVE)).performClick();
            // Idling runs the close button's work so the summary popup or finish has happened
            // before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // Form 22 finishes its activity on close instead of opening a summary.
            if (service[0].equals("22")) {
                assertTrue(activity.isFinishing());
                continue;
            }
            View summary = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(service[0], stored.getString("trace_number"), text(summary, R.id.txtTraceNumber));
            if (service[0].equals("3")) {
                // "@2" picked the third account-type choice, stored as "3" beside the current type
                // "1".
                assertEquals("1", stored.getJSONObject("fields").getString("CurrentAccountType"));
                assertEquals("3", stored.getJSONObject("fields").getString("NewAccountType"));
            }
            if (service[0].equals("18")) {
                // Form 18 leaves its optional address empty, so the summary hides the address
                // layout.
                assertEquals(View.GONE, summary.findViewById(R.id.layoutAddress).getVisibility());
            }
            if (service[0].equals("20")) {
                assertEquals("Sara", text(summary, R.id.txtName));
                assertEquals("Ahmadi", text(summary, R.id.txtLastName));
            }
            activity.finish();
        }
    }

    @Test
    public void aMissingFieldIsAnsweredWithTheServersFirstError() throws Exception {
        ServiceActivity activity = open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), "10");
        enter(activity, "NationalCode", "2060123456");
        enter(activity, "HomePhone", "01133221100");
        enter(activity, "Email", "sara@example.com");
        // A single space is sent as is; the server, not the form, rejects it with its first error,
        // and nothing is stored.
        enter(activity, "Description", " ");
        confirm(activity);
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Description is required", ShadowToast.getTextOfLatestToast());
        assertTrue(server.serviceRequests().isEmpty());
    }

    /** Opens the service from home's services popup (code 20 at 18, 22 at 20, the others at code - 2), and waits for its form. */
    static ServiceActivity open(HomeActivity home, String code) throws Exception {
        home.findViewById(R.id.layoutServiceList).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's position for a code: "7" gives 5, "20" gives 18, "22" gives 20.
        int position = code.equals("20") ? 18 : code.equals("22") ? 20 : Integer.parseInt(code) - 2;
        ((ListView) popup.getContentView().findViewById(R.id.lvServiceList)).performItemClick(null, position, 0);
        // The intent home started is launched as the activity under test.
        final ServiceActivity activity = (ServiceActivity) AppHarness.start(shadowOf(home).getNextStartedActivity());
        // Waits on the activity's adapter field, which row and enter read.
        AppHarness.waitFor(() -> activity.adapter != null);
        return activity;
    }

    /** The row of the form item with this key, as the list draws it. */
    static View row(ServiceActivity activity, String key) {
        List<com.meldanex.waterproprietaryapp.model.FormItem> items = activity.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            // A spinner row is found by its spinnerKey, any other row by its key; matching the
            // type too is how confirm finds "buttonconfirm".
            String name = items.get(i) instanceof SpinnerItem ? ((SpinnerItem) items.get(i)).spinnerKey : items.get(i).key;
            if (key.equals(name) || key.equals(items.get(i).type)) {
                return activity.adapter.getView(i, null, activity.listView);
            }
        }
        // Fails the test with the key that matched no row.
        throw new AssertionError("no row " + key);
    }

    private static void enter(ServiceActivity activity, String key, String value) {
        View row = row(activity, key);
        // Values without "@" are typed into the row's text field.
        if (!value.startsWith("@")) {
            ((EditText) row.findViewById(R.id.edittexxt)).setText(value);
        } else if (row.findViewById(R.id.spinnerText) != null) {
            row.findViewById(R.id.spinnerText).performClick();
            // The spinner opens an AlertDialog; its ListView is found by searching the dialog's
            // decor view.
            ListView choices = find((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class);
            // "@2" picks index 2; a bare "@" picks index 0.
            choices.performItemClick(null, value.length() > 1 ? Integer.parseInt(value.substring(1)) : 0, 0);
        } else if (row.findViewById(R.id.scb) != null) {
            ((CustomCheckBox) row.findViewById(R.id.scb)).performClick();
        } else {
            // Any other "@" row opens a dialog from lytMain, here a date, accepted with its
            // positive button; idling delivers the choice.
            row.findViewById(R.id.lytMain).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Scrolls down to the confirm button, as the user does, so each row is drawn on the way, and taps it. */
    private static void confirm(ServiceActivity activity) {
        // Every row is drawn in order before the tap, as scrolling down would draw it.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            activity.adapter.getView(i, null, activity.listView);
        }
        row(activity, "buttonconfirm").findViewById(R.id.btnConfirm).performClick();
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            // Searches depth-first; a child group holding a match is searched again to return that
            // match.
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        // Null when no view of the type is in the group.
        return null;
    }
}
