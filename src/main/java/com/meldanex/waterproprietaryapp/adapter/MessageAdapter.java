/*
 * Adapter that shows a list of MessageItem as rows, each with three buttons. The link and delete
 * listeners get the row's position. The save listener gets the row view, which the permission
 * callback later draws into an image for sharing.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.MessageItem;

import java.util.List;
import java.util.Set;

/**
 * Lists inbox messages; each row shows title, body and date, and can open the message's link,
 * delete the message locally or save the row as an image.
 */
public class MessageAdapter extends BaseAdapter {
    /**
     * Static, so it is replaced whenever another adapter is constructed.
     */
    private static LayoutInflater inflater;
    Context context;
    List<MessageItem> items;
    /**
     * The ids of locally deleted messages, as stored in the preferences' string set.
     */
    Set<String> messageIds;
    PreferenceStore preferences;

    public MessageAdapter(Context context, List<MessageItem> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        // Each adapter builds its own PreferenceStore from the given context.
        this.preferences = new PreferenceStore(context);
    }

    @Override
    public int getCount() {
        // Counts the caller's list, which is held by reference and not copied.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated afresh on each call, ignoring convertView, so the save listener always captures
        // the view of this position only.
        View vi = inflater.inflate(R.layout.message_list_adapter, null);
        ((TextView) vi.findViewById(R.id.txtTitle)).setText(items.get(position).title);
        ((TextView) vi.findViewById(R.id.txtBody)).setText(items.get(position).body);
        ((TextView) vi.findViewById(R.id.txtDate)).setText(items.get(position).date);
        vi.findViewById(R.id.btnLink).setOnClickListener(new OpenLinkClickListener(this, position));
        vi.findViewById(R.id.btnDelete).setOnClickListener(new DeleteMessageClickListener(this, position));
        vi.findViewById(R.id.btnSave).setOnClickListener(new MessageBoxClickListener(this, vi));
        return vi;
    }
}
