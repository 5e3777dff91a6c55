/*
 * Starts PaymentServiceActivity for one provisional bill, passing its amount, bill id and pay id
 * as extras.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.PaymentServiceActivity;

class OpenPaymentListener implements View.OnClickListener {

    final ProvisionalBillAdapter owner;

    final int position;

    OpenPaymentListener(ProvisionalBillAdapter caller,
                        int position) {

        this.owner = caller;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        Intent p = new Intent(owner.context, PaymentServiceActivity.class);
        // The extra keys are spelled as shown and the receiving activity must read them with the
        // same spelling; values come from the item at the captured position.
        p.putExtra("paymwntinformationAmount", owner.items.get(position).amount);
        p.putExtra("paymwntinformationBillId", owner.items.get(position).billId);
        p.putExtra("paymwntinformationPayId", owner.items.get(position).payId);
        owner.context.startActivity(p);
    }
}
