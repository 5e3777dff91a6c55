/*
 * Starts payment for the home activity's current bill when its amount is positive, passing the
 * amount, bill id and pay id as extras. Otherwise it shows an info toast with the no-debt text.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.PaymentServiceActivity;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class PaymentClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PaymentClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A zero or negative amount takes the toast branch. For example, 0 shows the no-debt text
        // and 1500 opens the payment screen.
        if (Integer.valueOf(activity.billInfo.amount) > 0) {
            Intent i = new Intent(activity, PaymentServiceActivity.class);
            // An extra is found only under the exact key used here, so these spellings must stay
            // as they are.
            i.putExtra("paymwntinformationAmount", activity.billInfo.amount);
            i.putExtra("paymwntinformationBillId", activity.billInfo.billId);
            i.putExtra("paymwntinformationPayId", activity.billInfo.payId);
            activity.startActivity(i);
        } else
            new TastyToast(activity).showInfo(activity.getResources().getString(R.string.fa_NoDept));
    }
}
