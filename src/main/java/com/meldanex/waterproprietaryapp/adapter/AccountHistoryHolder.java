/*
 * Adapter that turns a list of TransactionItem into payment rows for a list view. Each row's save
 * button gets a listener holding this adapter and that row's view. Once storage permission is
 * granted, that view is drawn into the receipt image.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.DigitNormalizer;
import com.meldanex.waterproprietaryapp.model.TransactionItem;

import java.util.List;

/**
 * Lists bill payments; each row shows the bank logo, amount, date, card number, trace number, pay
 * id and bill id, and can be saved as a receipt image.
 */
public class AccountHistoryHolder extends BaseAdapter {
    /**
     * Static, so every instance inflates with the inflater of the most recently constructed
     * adapter.
     */
    private static LayoutInflater inflater;
    Context context;
    List<TransactionItem> items;

    public AccountHistoryHolder(Context context, List<TransactionItem> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so this count tracks the caller's list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes if items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored. So each row view belongs
        // to one position, and its save listener captures exactly that view.
        View vi = inflater.inflate(R.layout.account_history_adapter, null);
        ((ImageView) vi.findViewById(R.id.imgBank)).setImageDrawable(items.get(position).bankLogo);
        ((TextView) vi.findViewById(R.id.txtAmount)).setText(DigitNormalizer.normalizeDigits(items.get(position).amount, context));
        ((TextView) vi.findViewById(R.id.txtDate)).setText(items.get(position).date);
        ((TextView) vi.findViewById(R.id.txtCardNumber)).setText(items.get(position).cardNumber);
        ((TextView) vi.findViewById(R.id.txtTraceNumber)).setText(items.get(position).traceNumber);
        ((TextView) vi.findViewById(R.id.txtPayId)).setText(items.get(position).payId);
        ((TextView) vi.findViewById(R.id.txtBillId)).setText(items.get(position).billId);
        vi.findViewById(R.id.btnSave).setOnClickListener(new ExportHistoryClickListener(this, vi));
        return vi;
    }
}
