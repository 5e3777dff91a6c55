package com.meldanex.waterproprietaryapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;

import com.meldanex.waterproprietaryapp.App.AppController;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.coverflow.DataItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.meldanex.waterproprietaryapp.sample.HomeActivity;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import paymentstub.BillingServer;

/** The host's part in tests: the server stand-in, the launcher start, and the screens that follow. */
public final class AppHarness {
    private AppHarness() {
    }

    /** Starts the server stand-in on a free loopback port and points the app at it. */
    public static ApiServer startServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.deviceInfoUrl", server.deviceInfoUrl());
        AppInfo.baseUrl = "";
        SessionStore.accessToken = null;
        SessionStore.tokenType = null;
        return server;
    }

    /** Stops the stand-in; the app's requests still under way are cancelled, so no late reply lands in the next test. */
    public static void stopServer(ApiServer server) {
        System.clearProperty("app.deviceInfoUrl");
        AppController.getInstance().getRequestQueue().cancelAll(request -> true);
        server.stop();
    }

    /** Starts the payment provider's stand-in; the payment library and the server stand-in use it. */
    public static BillingServer startBilling(ApiServer server) throws Exception {
        BillingServer billing = new BillingServer(0);
        billing.start();
        System.setProperty("payment.server.url", billing.baseUrl());
        server.useBilling(billing);
        return billing;
    }

    public static void stopBilling(BillingServer billing) {
        System.clearProperty("payment.server.url");
        billing.stop();
    }

    /** Runs the main looper (Volley's replies, posted tasks) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean met = condition.call();
        for (int i = 0; i < 1000 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.call();
        }
        assertTrue("timed out", met);
    }

    /** Starts the app as a phone does: the launcher intent, resolved by the package manager. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(intent);
    }

    /**
     * Creates, starts and resumes the activity that the intent names. The file provider's roots,
     * kept for the process, are forgotten first: each test has its own data directory.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one (e.g. after the splash delay), then starts it. */
    public static Activity next(final Activity current) throws Exception {
        final Intent[] started = {null};
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            started[0] = shadowOf(current).getNextStartedActivity();
            return started[0] != null;
        });
        return start(started[0]);
    }

    /** Clicks the activity's view and starts the activity that the click opens. */
    public static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Stores the user as sign-up does, starts the app from its launcher and goes on from the
     * splash to home, once home has listed the branches and applied the service flags.
     */
    public static HomeActivity home(String cellphone, String name, String fileNumber) throws Exception {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        store.saveLogin("KeyIsLoggedIn");
        store.saveUserSession(name, cellphone, "", "", "", "", "");
        store.saveSignupName(name);
        store.saveCurrentFileNumber(fileNumber);
        final HomeActivity home = (HomeActivity) next(launch());
        final ListView bills = home.findViewById(R.id.lvBills);
        final AdapterView<?> services = home.findViewById(R.id.coverflow2);
        waitFor(() -> bills.getAdapter() != null && ((DataItem) services.getAdapter().getItem(0)).value);
        return home;
    }

    /** The body of the last request the stand-in received at this path, or null. */
    public static String lastBody(ApiServer server, String path) {
        String body = null;
        for (ApiServer.Received received : server.received()) {
            if (received.path.equals(path)) {
                body = received.body;
            }
        }
        return body;
    }

    /** The text of the TextView with this id under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
