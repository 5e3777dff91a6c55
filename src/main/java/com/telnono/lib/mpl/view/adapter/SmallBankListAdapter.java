/*
 * Shows a fixed row of bank logos in a RecyclerView, one ImageView per drawable resource id in
 * icons. LogoHolder builds its image view in code rather than from a layout, and
 * LargeBankListAdapter uses the same holder.
 */
package com.telnono.lib.mpl.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The logos of the banks that can pay, in one row.
 */
public final class SmallBankListAdapter extends RecyclerView.Adapter<SmallBankListAdapter.LogoHolder> {
    private ArrayList<Integer> icons;

    public SmallBankListAdapter(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    @Override
    public final LogoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogoHolder(parent);
    }

    @Override
    public final void onBindViewHolder(LogoHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(icons.get(position));
    }

    @Override
    public final int getItemCount() {
        return icons.size();
    }

    static final class LogoHolder extends RecyclerView.ViewHolder {
        LogoHolder(ViewGroup parent) {
            super(new ImageView(parent.getContext()));
            // 48 dp turned into pixels: at density 2.0 the square is 96 by 96 px, and the int cast
            // drops any fraction.
            int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        }
    }
}
