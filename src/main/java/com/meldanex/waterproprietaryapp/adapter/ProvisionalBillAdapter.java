/*
 * Fills one row per provisional bill with its pay id, bill id, date and amount, and gives each row
 * a pay button that opens the payment screen for that bill through OpenPaymentListener.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.DigitNormalizer;
import com.meldanex.waterproprietaryapp.model.ProvisionalBill;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ProvisionalBillAdapter extends BaseAdapter {

    /**
     * Static and overwritten by each constructor, so all instances share the latest context's
     * inflater.
     */
    private static LayoutInflater inflater = null;
    Context context;
    List<ProvisionalBill> items;

    public ProvisionalBillAdapter(Context context, List<ProvisionalBill> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        // Inflates a new row on every call; the recycled view v is not used.
        View vi = inflater.inflate(R.layout.provisionalbill_adapter, null);

        TextView pID, billID, date, amount;

        pID = (TextView) vi.findViewById(R.id.PayID);
        billID = (TextView) vi.findViewById(R.id.BillId);
        date = (TextView) vi.findViewById(R.id.Date);
        amount = (TextView) vi.findViewById(R.id.Amount);

        FancyButton fancyButton = (FancyButton) vi.findViewById(R.id.btnPay);

        pID.setText(items.get(position).payId);
        billID.setText(items.get(position).billId);
        date.setText(items.get(position).date);
        amount.setText(
                DigitNormalizer.normalizeDigits(String.valueOf(items.get(position).amount), context));

        // The listener keeps only the position and reads the bill from items when clicked.
        fancyButton.setOnClickListener(new OpenPaymentListener(this, position));

        return vi;
    }
}
