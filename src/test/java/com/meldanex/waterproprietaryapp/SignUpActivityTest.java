/*
 * Drives the app from its launcher through sign-up or login against a local ApiServer, then checks
 * the screen reached, what PreferenceStore holds and which request paths the server recorded. The
 * server is started before each test and stopped after it. Each test begins with signUpScreen,
 * then fills fields and clicks buttons through enter and sendCode. AppHarness.waitFor blocks until
 * an asynchronous reply has changed the UI. paths flattens the server's received log into path
 * strings, so tests can check which endpoints were or were not called.
 */
package com.meldanex.waterproprietaryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

/** The start as a user meets it: launcher, splash, the three sign-up steps, home. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    /**
     * Started fresh for each test; its received log and the activation codes it issued are what
     * the assertions read.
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
     * Launches the app and returns the activity it moves on to; the first test asserts this is
     * SignUpActivity.
     */
    private static Activity signUpScreen() throws Exception {
        return AppHarness.next(AppHarness.launch());
    }

    /**
     * The text is set before the click because the button's handler reads the field when clicked.
     */
    private static void enter(Activity activity, int field, String text, int button) {
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
    }

    /** Sends the cellphone and waits for the code step. */
    private static void sendCode(Activity activity, String cellphone) throws Exception {
        enter(activity, R.id.edittextTelephone, cellphone, R.id.btnSendCode);
        // The code field being shown is the sign that the server answered; asserting earlier would
        // race the reply.
        AppHarness.waitFor(() -> activity.findViewById(R.id.edittextCode).isShown());
    }

    /**
     * Kept in the order of server.received(), so an index into this list is also an index into
     * that log, which the registration check relies on.
     */
    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (ApiServer.Received request : server.received()) {
            paths.add(request.path);
        }
        return paths;
    }

    @Test
    public void newCellphoneSignsUpThroughThreeStepsToHome() throws Exception {
        Activity activity = signUpScreen();
        assertTrue(activity instanceof SignUpActivity);
        sendCode(activity, "09124445566");
        assertTrue(((TextView) activity.findViewById(R.id.txtEnteredPhone)).getText().toString().contains("09124445566"));

        // Asks the server for the code it issued to this number, so the test needs no knowledge of
        // how codes are made.
        String code = server.activationCode("09124445566");
        enter(activity, R.id.edittextCode, code, R.id.btnConfirmCode);
        AppHarness.waitFor(() -> activity.findViewById(R.id.edittextName).isShown());
        // The code step must give way to the name step, not stay shown beside it.
        assertFalse(activity.findViewById(R.id.edittextCode).isShown());

        enter(activity, R.id.edittextName, "Mina Rahimi", R.id.btnConfirmName);
        Activity home = AppHarness.next(activity);
        assertTrue(home instanceof HomeActivity);

        PreferenceStore store = new PreferenceStore(home);
        assertTrue(store.isLoggedIn());
        assertEquals("09124445566", store.getCellphone());
        assertEquals("Mina Rahimi", store.getSignupName());
        assertTrue(store.getInstallerFlag());
        // containsAll ignores order and repeats; it only proves each endpoint was hit at least
        // once.
        assertTrue(paths().containsAll(Arrays.asList("StoreInstallerInformation", "RequestActivationCode", "VerifyActivationCode", "RegisterNewUser")));
        ApiServer.Received register = server.received().get(paths().indexOf("RegisterNewUser"));
        // The header uses HTTP Basic: the six characters of "Basic " are skipped and the rest
        // decodes to "user:password". Only the user part, the cellphone, is checked.
        String credentials = new String(Base64.decode(register.headers.get("Authorization").substring(6), Base64.DEFAULT));
        assertTrue(credentials.startsWith("09124445566:"));
    }

    @Test
    public void knownCellphoneLogsStraightIn() throws Exception {
        Activity activity = signUpScreen();
        sendCode(activity, "09111111111");
        // A number the server already knows skips the name step: confirming the code goes straight
        // on to home.
        enter(activity, R.id.edittextCode, server.activationCode("09111111111"), R.id.btnConfirmCode);

        Activity home = AppHarness.next(activity);
        assertTrue(home instanceof HomeActivity);
        PreferenceStore store = new PreferenceStore(home);
        assertTrue(store.isLoggedIn());
        // Reads the raw preferences file by name and key, so renaming either in the app breaks
        // this check even if PreferenceStore still works.
        assertEquals("01133221100", home.getSharedPreferences("AndroidHivePref", 0).getString("Key_tel_number", null));
        // Registration happens only for new numbers.
        assertFalse(paths().contains("RegisterNewUser"));
    }

    @Test
    public void malformedCellphoneIsNotSent() throws Exception {
        Activity activity = signUpScreen();
        // A four-digit number fails the app's format check, so no code request may go out.
        enter(activity, R.id.edittextTelephone, "0912", R.id.btnSendCode);

        assertEquals(activity.getString(R.string.fa_WrongNumber), ShadowToast.getTextOfLatestToast());
        assertFalse(paths().contains("RequestActivationCode"));
        // The device registration, sent before the check, is answered here and not into the next test.
        AppHarness.waitFor(() -> new PreferenceStore(activity).getInstallerFlag());
    }

    @Test
    public void emptyCodeIsNotSent() throws Exception {
        Activity activity = signUpScreen();
        sendCode(activity, "09124445566");
        // An empty code is refused locally with a toast instead of being sent.
        enter(activity, R.id.edittextCode, "", R.id.btnConfirmCode);

        assertEquals(activity.getString(R.string.fa_EnterCode), ShadowToast.getTextOfLatestToast());
        assertFalse(paths().contains("VerifyActivationCode"));
    }

    @Test
    public void wrongCodeShowsTheServerMessage() throws Exception {
        Activity activity = signUpScreen();
        sendCode(activity, "09124445566");
        // Picks a code that always differs from the issued one: "4321" if the issued code is
        // "1234", otherwise "1234".
        String wrong = server.activationCode("09124445566").equals("1234") ? "4321" : "1234";
        enter(activity, R.id.edittextCode, wrong, R.id.btnConfirmCode);

        // The toast text is a literal from the server's error reply, not an app resource, so the
        // test waits for it.
        AppHarness.waitFor(() -> "The activation code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The user stays on the code step to try again.
        assertTrue(activity.findViewById(R.id.edittextCode).isShown());
    }

    @Test
    public void loggedInUserGoesFromSplashToHome() throws Exception {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // Seeding a logged-in session before launch makes the splash go to home instead of
        // sign-up.
        store.saveLogin("KeyIsLoggedIn");
        store.saveUserSession("Sara Ahmadi", "09111111111", "", "2060123456", "01133221100", "Sari, Farhang St., No. 12", "sara@example.com");

        Activity splash = AppHarness.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(AppHarness.next(splash) instanceof HomeActivity);
    }

    @Test
    public void backOnTheSplashLeavesTheAppClosed() throws Exception {
        // setup() runs the splash through create, start and resume, so any delayed move-on is
        // scheduled before back is pressed.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Advances the main looper eight seconds, so any start the splash had scheduled would have
        // run; the assertion requires that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
