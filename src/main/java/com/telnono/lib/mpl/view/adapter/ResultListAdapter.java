/*
 * Feeds a ListView with the PayItem rows of a receipt. It inflates mpl_result_row for each row and
 * fills that row's title and value text views. The constructor's list is read directly, and a null
 * list is treated as empty.
 */
package com.telnono.lib.mpl.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.card.model.PayItem;
import com.telnono.lib.mpl.R;

import java.util.ArrayList;

/**
 * The rows of a payment receipt: each row's title and value.
 */
public final class ResultListAdapter extends BaseAdapter {
    private Activity activity;
    private Context context;
    private ArrayList<PayItem> items;

    public ResultListAdapter(Activity activity, Context context, ArrayList<PayItem> items) {
        this.activity = activity;
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<PayItem>();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, since rows have no id of their own.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its two texts are replaced below.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.mpl_result_row, parent, false);
        ((TextView) row.findViewById(R.id.mpl_row_title)).setText(items.get(position).getTitle());
        ((TextView) row.findViewById(R.id.mpl_row_value)).setText(items.get(position).getValue());
        return row;
    }
}
