/*
 * Supplies a list view with one row per InfoItem, showing its icon, title and main text in the
 * adapter_information_list layout. The list is held by reference, so changes to it appear after
 * notifyDataSetChanged.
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
import com.meldanex.waterproprietaryapp.model.InfoItem;

import java.util.List;

public class InformationListAdapter extends BaseAdapter {
    Context context;
    List<InfoItem> items;
    /**
     * Static and reset by every constructor, so all instances share one inflater.
     */
    private static LayoutInflater inflater;

    public InformationListAdapter(Context context, List<InfoItem> objects) {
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
        // convertView is ignored and a new row is inflated on each call, so scrolling builds a
        // fresh view for every position shown.
        View vi = inflater.inflate(R.layout.adapter_information_list, null);

        ImageView iconImage = (ImageView) vi.findViewById(R.id.icon);
        TextView Title = (TextView) vi.findViewById(R.id.txt); // title
        TextView subTitle = (TextView) vi.findViewById(R.id.maintxt);


        // The Drawable stored in the item is set directly, so the same Drawable instance appears
        // wherever that item is shown.
        iconImage.setImageDrawable(items.get(position).icon);
        Title.setText(items.get(position).title);
        subTitle.setText(items.get(position).mainText);

        return vi;
    }
}
