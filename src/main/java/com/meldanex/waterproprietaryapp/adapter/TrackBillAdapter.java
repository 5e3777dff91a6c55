/*
 * Shows a list of bills, each row with its pay id, bill id, trace number and amount, plus a pay
 * button. The button gets a PayClickListener holding this adapter and the row position. On click
 * that listener reads the bill back from items and starts the payment screen, so items must still
 * hold that bill at that position.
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
import com.meldanex.waterproprietaryapp.model.BillItem;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class TrackBillAdapter extends BaseAdapter {
    Context context;
    List<BillItem> items;
    /**
     * Static and reset by every constructor, so all instances share the latest inflater.
     */
    private static LayoutInflater inflater;

    public TrackBillAdapter(Context context, List<BillItem> objects) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = objects;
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so the pay listener always matches the row being
        // built.
        View vi = inflater.inflate(R.layout.trackbill_adapter, null);

        TextView PayID = (TextView) vi.findViewById(R.id.PayID);
        TextView BillId = (TextView) vi.findViewById(R.id.BillId);
        TextView TraceNumber = (TextView) vi.findViewById(R.id.TraceNumber);
        TextView Amount = (TextView) vi.findViewById(R.id.Amount);
        FancyButton payButton = (FancyButton) vi.findViewById(R.id.btnPay);

        PayID.setText(items.get(position).payId);
        BillId.setText(items.get(position).billId);
        TraceNumber.setText(items.get(position).traceNumber);
        // The amount is turned into its decimal string, then passed with the context through
        // DigitNormalizer.normalizeDigits before it is displayed.
        Amount.setText(DigitNormalizer.normalizeDigits(String.valueOf(items.get(position).amount),context));

        payButton.setOnClickListener(new PayClickListener(this, position));
        return vi;
    }

}
