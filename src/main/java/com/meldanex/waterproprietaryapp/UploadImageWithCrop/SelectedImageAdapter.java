/*
 * Displays the shared list of bitmaps as a strip of tiles. The list is held by reference, so
 * changes the activity makes show up after notifyDataSetChanged. Position 0 is drawn as the add
 * tile, centered and without a delete button. Every other tile gets a delete button whose click
 * goes through DeleteClickListener to the listener set with setDeleteListener.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldanex.abfa.mazandaran.R;

import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ImageViewHolder> {
    private List<Bitmap> images;
    OnItemDeleteListener deleteListener;

    public SelectedImageAdapter(List<Bitmap> images) {
        this.images = images;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout deleteButton;
        /**
         * Captured once from the inflated layout, so a recycled holder can return to it after
         * showing the add tile.
         */
        private ImageView.ScaleType defaultScaleType;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imgSelected);
            defaultScaleType = image.getScaleType();
            deleteButton=(LinearLayout)view.findViewById(R.id.btnDelete);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Holders are recycled between position 0 and other rows, so both branches must set the
        // scale type and visibility.
        if(position==0){
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.image.setScaleType(holder.defaultScaleType);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        Bitmap bitmap=images.get(position);
        holder.image.setImageDrawable(new BitmapDrawable(bitmap));

        // Each bind creates a new listener that captures the current position. After a removal,
        // notifyDataSetChanged rebinds the rows so these positions stay current.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

    }

    public void setDeleteListener(OnItemDeleteListener listener){
        this.deleteListener=listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selected_image, parent, false);

        return new ImageViewHolder(itemView);
    }

    public interface OnItemDeleteListener{
        public void onDelete(int position);
    }


}
