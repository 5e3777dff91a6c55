/*
 * Shows a list of services, one row per ServiceItem with its name and icon drawable, inflating a
 * new row for every position.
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
import com.meldanex.waterproprietaryapp.model.ServiceItem;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter {

    /**
     * Shared by all instances and reassigned by each constructor.
     */
    private static LayoutInflater inflater = null;
    Context context;
    List<ServiceItem> items;

    public ServiceListAdapter(Context context, List<ServiceItem> items) {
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
        // Returns null and getItemId returns 0 for every position, so list callbacks get no item
        // or distinct id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        View vi = inflater.inflate(R.layout.servicelist_adapter, null);

        TextView txtListName;
        ImageView imageView;

        txtListName = (TextView) vi.findViewById(R.id.txtListName);
        imageView = (ImageView) vi.findViewById(R.id.icon);

        txtListName.setText(items.get(position).name);
        // The drawable is set directly from the item; a null icon leaves the ImageView empty.
        imageView.setImageDrawable(items.get(position).icon);

        return vi;
    }
}
