/*
 * Backs the drawer's RecyclerView with a list of DrawerItem rows, and each row builds and fills
 * its own view. A tap on a row goes through setSelected. setSelected unchecks every checked row,
 * checks the tapped one and refreshes each row it changed. It then calls the listener, if one is
 * set, with the tapped position.
 */
package com.meldanex.waterproprietaryapp.sample.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The drawer's list. A tap on a selectable row selects it: the row checked before is unchecked,
 * the tapped one checked, and the listener told its position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    public interface OnItemSelectedListener {
        void onDrawerItemClicked(int position);
    }

    private final List<DrawerItem> items;
    private OnItemSelectedListener listener;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Taps on unselectable rows, such as SpaceItem, return here with no change and no listener
     * call. Every checked row is unchecked, not only the first. The listener runs last, so it sees
     * the new checked state.
     */
    public void setSelected(int position) {
        if (!items.get(position).isSelectable()) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                items.get(i).setChecked(false);
                notifyItemChanged(i);
            }
        }
        items.get(position).setChecked(true);
        notifyItemChanged(position);
        if (listener != null) listener.onDrawerItemClicked(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder can use the type as an index
        // to find the item that builds the view. Views are then only reused for the same position.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(items.get(viewType).createView(parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        items.get(position).bindView(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens rather than the one bound here, since
                // rows can move after binding.
                setSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
