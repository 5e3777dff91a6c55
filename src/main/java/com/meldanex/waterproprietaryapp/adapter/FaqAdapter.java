/*
 * Supplies a list view with one row per FaqItem, filling the title and text fields of the item_faq
 * layout. Unlike the other adapters here, getItem returns the FaqItem at the position, so callers
 * can fetch the entry back through the adapter.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.model.FaqItem;

import java.util.List;

public class FaqAdapter extends BaseAdapter {
    Context context;
    List<FaqItem> items;
    /**
     * Static, shared by all instances and reset by each constructor.
     */
    private static LayoutInflater inflater;

    public FaqAdapter(Context context, List<FaqItem> objects) {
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
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.item_faq, null);

        TextView txtTitle = vi.findViewById(R.id.lblTitle);
        TextView txtText = vi.findViewById(R.id.lblText);

        txtTitle.setText(items.get(position).title);
        txtText.setText(items.get(position).text);

        return vi;
    }
}
