/*
 * Adapter for cover flow items that builds one ImageView per DataItem. It shows the item's picture
 * and fades services that are not open to the user.
 */
package com.meldanex.waterproprietaryapp.coverflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each DataItem's picture; a service that is not open to the user is drawn faded.
 */
public class ItemAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<DataItem> items = new ArrayList<DataItem>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list by reference and notifies registered observers that the data changed.
     */
    public void setItems(ArrayList<DataItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DataItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is an ImageView; otherwise a new one is made.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(items.get(position).imageResId);
        // A closed service gets alpha 0.4; an open one is drawn fully opaque.
        view.setAlpha(items.get(position).value ? 1f : 0.4f);
        return view;
    }
}
