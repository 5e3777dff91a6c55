/*
 * Lists the steps of a request flow, one row each with its SMS date, start date and description.
 * The upperLine layout is hidden in the first row and the bottomLine layout in the last.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.model.RequestFlow;

import java.util.List;

public class RequestFlowAdapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    Context context;
    List<RequestFlow> items;

    public RequestFlowAdapter(Context context, List<RequestFlow> items) {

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
    public View getView(int position, View v, ViewGroup parent) {

        // A fresh row per call means the visibility changes below never need resetting for reused
        // views.
        View vi = inflater.inflate(R.layout.request_flow_customadapter, null);

        TextView SMSDate, txtDescription, txtStartDate;

        SMSDate = (TextView) vi.findViewById(R.id.SMSDate);
        txtStartDate = (TextView) vi.findViewById(R.id.txtStartDate);
        txtDescription = (TextView) vi.findViewById(R.id.txtDescription);

        SMSDate.setText(items.get(position).smsDate);
        txtStartDate.setText(items.get(position).startDate);
        txtDescription.setText(items.get(position).description);

        LinearLayout firstLayout;
        LinearLayout lastLayout;

        firstLayout = (LinearLayout) vi.findViewById(R.id.upperLine);
        lastLayout = (LinearLayout) vi.findViewById(R.id.bottomLine);

        // INVISIBLE hides the layout but keeps its space, so the row keeps its size. With one
        // item, position 0 is also the last, so both are hidden; with three items, only row 0
        // hides upperLine and only row 2 hides bottomLine.
        if (position == 0) {
            firstLayout.setVisibility(View.INVISIBLE);
        }
        if (position == items.size() - 1) {
            lastLayout.setVisibility(View.INVISIBLE);
        }

        return vi;
    }

}
