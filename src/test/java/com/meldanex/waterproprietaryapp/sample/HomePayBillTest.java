package com.meldanex.waterproprietaryapp.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.PaymentServiceActivity;
import com.meldanex.waterproprietaryapp.model.AccountItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's pay button on the current bill. Home does not yet come up under the tests (its data and
 * tabs are another job's), so the bill Home reads from GetBranchInfo is put in billInfo here and
 * the button's own listener is clicked.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePayBillTest {
    private static HomeActivity homeWithBill(String amount) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        home.billInfo = new AccountItem();
        home.billInfo.amount = amount;
        home.billInfo.billId = "1001001123";
        home.billInfo.payId = "61000456";
        return home;
    }

    @Test
    public void billOwedOpensItsPayment() {
        HomeActivity home = homeWithBill("610000");
        new PaymentClickListener(home).onClick(null);
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentServiceActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("610000", payment.getStringExtra("paymwntinformationAmount"));
        assertEquals("1001001123", payment.getStringExtra("paymwntinformationBillId"));
        assertEquals("61000456", payment.getStringExtra("paymwntinformationPayId"));
    }

    @Test
    public void nothingOwedShowsTheToast() {
        HomeActivity home = homeWithBill("0");
        new PaymentClickListener(home).onClick(null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.fa_NoDept), ShadowToast.getTextOfLatestToast());
    }
}
