/*
 * Supplies a list view with one row per AccountItem, showing the item's alias in the
 * bills_list_adapter layout. The list passed to the constructor is kept by reference, so getCount
 * and getView follow later changes to it once notifyDataSetChanged is called.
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

/**
 * Adapter for the bills list
 */
public class BillTypeAdapter extends BaseAdapter {
    Context context;
    List<AccountItem> items;
    /**
     * Static: every constructor overwrites it, so all instances inflate with the most recent
     * context given.
     */
    private static LayoutInflater inflater;

    public BillTypeAdapter(Context context, List<AccountItem> objects) {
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
        // A recycled row keeps its layout and only has its alias text replaced.
        if (vi == null)
            vi = inflater.inflate(R.layout.bills_list_adapter, null);

        TextView typeBill = vi.findViewById(R.id.txtTypeBill);

        typeBill.setText(items.get(position).alias);

        return vi;
    }
}
