/*
 * Supplies a list view with one row per AccountItem, showing only the item's fileNumber in the
 * multi_accounts_custom_adapter layout. The constructor keeps the caller's list by reference, and
 * getCount and getView read that same list, so changes the caller makes to it appear after
 * notifyDataSetChanged.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.model.AccountItem;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    Context context;
    List<AccountItem> items;
    /**
     * Static, so one inflater is shared by every instance and reset by each constructor.
     */
    private static LayoutInflater inflater;

    public AccountListAdapter(Context context, List<AccountItem> objects) {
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

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as it is and only its file number text is rewritten, so
        // everything a row shows must come from the item.
        if (vi == null)
            vi = inflater.inflate(R.layout.multi_accounts_custom_adapter, null);

        TextView txtFilenumber = vi.findViewById(R.id.txtFileNumber);

        txtFilenumber.setText(items.get(position).fileNumber);

        return vi;
    }
}
