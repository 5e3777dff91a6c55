package com.telnono.lib.mpl.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The logos of the banks that can pay, repeated without end so the row can scroll on and on.
 */
public final class LargeBankListAdapter extends RecyclerView.Adapter<SmallBankListAdapter.LogoHolder> {
    private ArrayList<Integer> icons;

    public LargeBankListAdapter(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    @Override
    public final SmallBankListAdapter.LogoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmallBankListAdapter.LogoHolder(parent);
    }

    @Override
    public final void onBindViewHolder(SmallBankListAdapter.LogoHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(icons.get(position % icons.size()));
    }

    @Override
    public final int getItemCount() {
        return icons.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
