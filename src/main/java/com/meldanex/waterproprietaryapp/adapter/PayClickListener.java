/*
 * Click handler for a bill's pay button: it starts PaymentServiceActivity with the amount, bill id
 * and pay id of the bill at the stored position as intent extras.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Intent;
import android.view.View;

import com.meldanex.waterproprietaryapp.PaymentServiceActivity;

class PayClickListener implements View.OnClickListener {
    final TrackBillAdapter adapter;
    final int position;

    PayClickListener(TrackBillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PaymentServiceActivity.class);
        // Intent extras are looked up by key, so these keys must stay spelled exactly as the
        // receiving activity reads them.
        intent.putExtra("paymwntinformationAmount", adapter.items.get(position).amount);
        intent.putExtra("paymwntinformationBillId", adapter.items.get(position).billId);
        intent.putExtra("paymwntinformationPayId", adapter.items.get(position).payId);
        adapter.context.startActivity(intent);
    }
}
