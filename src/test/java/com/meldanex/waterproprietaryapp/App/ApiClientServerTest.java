/*
 * Robolectric tests that drive the app's networking classes against an ApiServer started on a
 * loopback port. They cover registration, a token-free call with its mapped replies, and an error
 * that ends in a dialog. Static state in AppInfo and SessionStore is reset before each test, and
 * waitFor pumps the main looper so that Volley replies reach the listeners.
 */
package com.meldanex.waterproprietaryapp.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.meldanex.abfa.mazandaran.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/** The networking core against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientServerTest {
    private ApiServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the server's URLs are read back from the
        // started server.
        server = ApiServer.start(0);
        System.setProperty("app.deviceInfoUrl", server.deviceInfoUrl());
        // AppInfo and SessionStore hold static fields, so values left by an earlier test are wiped
        // here.
        AppInfo.baseUrl = "";
        SessionStore.accessToken = null;
        SessionStore.tokenType = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("app.deviceInfoUrl");
        server.stop();
    }

    /** Delivers Volley's replies on the main looper until the condition holds. */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 1000 rounds of 10 ms, about ten seconds, before the final assertion fails with
        // "timed out".
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    @Test
    public void registerFetchesDeviceInfoThenTokenAndAuthorisesLaterCalls() throws Exception {
        final PreferenceStore store = new PreferenceStore(activity);
        store.saveUserSession("", "09111111111", "", "", "", "", "");
        final boolean[] registered = {false};
        RegistrationHelper helper = new RegistrationHelper();
        helper.register(activity);
        // Setting the listener after register is enough, because replies are only delivered when
        // waitFor idles the main looper.
        helper.setListener(() -> registered[0] = true);

        // StoreRegId follows the token; the server answers 0 only for a token it issued.
        waitFor(() -> registered[0] && store.isRegistered());
        List<ApiServer.Received> received = server.received();
        // The expected request order is device info, then the access token, then StoreRegId, and
        // the base URL is taken from the device info reply.
        assertEquals("device-info", received.get(0).path);
        assertEquals("GetAccessToken", received.get(1).path);
        assertEquals(server.baseUrl(), AppInfo.baseUrl);
        assertEquals("Bearer", SessionStore.tokenType);
        assertEquals("StoreRegId", received.get(2).path);
        // StoreRegId must carry the token type and the issued token as its Authorization header.
        assertEquals("Bearer " + SessionStore.accessToken, received.get(2).headers.get("Authorization"));
    }

    @Test
    public void tokenFreeCallGoesWithoutAuthorizationAndRepliesAreMapped() throws Exception {
        AppInfo.baseUrl = server.baseUrl();
        final List<ApiResponse> replies = new ArrayList<>();
        ApiClient client = new ApiClient();
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", "09111111111");
        client.sendWithAuth(activity, ServiceNames.requestActivationCode, params, new HashMap<String, String>());
        client.setResponseListener(replies::add);
        waitFor(() -> replies.size() == 1);

        assertEquals(1, server.received().size());
        // requestActivationCode goes out without an Authorization header, since no token is
        // stored.
        assertNull(server.received().get(0).headers.get("Authorization"));
        // A successful reply without data maps to statusIdle with hasData false.
        assertEquals(client.statusIdle, replies.get(0).status);
        assertFalse(replies.get(0).hasData);

        // The same params map is reused, so putting Code again replaces the earlier value.
        params.put("Code", "1");
        client.sendWithAuth(activity, ServiceNames.verifyActivationCode, params, new HashMap<String, String>());
        waitFor(() -> replies.size() == 2);
        // A wrong code maps to statusUnknown, with the server's message and null data.
        assertEquals(client.statusUnknown, replies.get(1).status);
        assertEquals("The activation code is wrong", replies.get(1).message);
        assertNull(replies.get(1).data);

        // The correct code comes from the server for this cellphone, and the reply then maps to
        // statusReady with the user's data.
        params.put("Code", server.activationCode("09111111111"));
        client.sendWithAuth(activity, ServiceNames.verifyActivationCode, params, new HashMap<String, String>());
        waitFor(() -> replies.size() == 3);
        assertEquals(client.statusReady, replies.get(2).status);
        assertTrue(replies.get(2).hasData);
        assertEquals("09111111111", replies.get(2).data.getJSONObject("user").getString("cellphone"));
    }

    @Test
    public void unknownCellphoneReachesTheErrorDialog() throws Exception {
        new PreferenceStore(activity).saveUserSession("", "09133333333", "", "", "", "", "");
        new RegistrationHelper().register(activity);

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A cellphone the server does not know ends in an alert dialog with the server's message
        // and a Close button, and no token is stored.
        assertEquals("No user is registered with 09133333333. Please sign up again.", shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.fa_Close), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(SessionStore.accessToken);
    }
}
