/*
 * Robolectric tests that start the app against a local API server through AppHarness, open Home
 * for a given user, wait until that user's bill has arrived, and then click the pay button. One
 * case checks that a bill with money owed starts PaymentServiceActivity and passes it the amount,
 * bill id and pay id as extras. The other checks that when nothing is owed, no activity starts and
 * the no-debt toast appears. A fresh server is started before each test and stopped after it, so
 * the cases share no server state.
 */
package com.meldanex.waterproprietaryapp.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.AppHarness;
import com.meldanex.waterproprietaryapp.PaymentServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Home's pay button on the current bill that GetBranchInfo sent, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomePayBillTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer(server);
    }

    /** Home of the user with the branch current, once its bill is filled in; its pay button clicked. */
    private static HomeActivity payOnHome(String cellphone, String name, String fileNumber) throws Exception {
        HomeActivity home = AppHarness.home(cellphone, name, fileNumber);
        // A click made before the server's reply lands would act on an unfilled bill, so the
        // helper polls until both billInfo and its amount are set.
        AppHarness.waitFor(() -> home.billInfo != null && home.billInfo.amount != null);
        home.findViewById(R.id.btn_pay).performClick();
        return home;
    }

    @Test
    public void billOwedOpensItsPayment() throws Exception {
        HomeActivity home = payOnHome("09111111111", "Sara Ahmadi", "1203456");
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentServiceActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("1250000", payment.getStringExtra("paymwntinformationAmount"));
        assertEquals("12034560123", payment.getStringExtra("paymwntinformationBillId"));
        assertEquals("48100456", payment.getStringExtra("paymwntinformationPayId"));
    }

    @Test
    public void nothingOwedShowsTheToast() throws Exception {
        HomeActivity home = payOnHome("09155555555", "Nima Rostami", "2003003");
        // A null next activity shows that the click started nothing. The toast is compared with
        // the app's own string resource, not with a literal.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.fa_NoDept), ShadowToast.getTextOfLatestToast());
    }
}
