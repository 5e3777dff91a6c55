/*
 * Reacts to taps on the selection strip. A tap on position 0, the add tile, opens the image picker
 * again, and long presses do nothing.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.graphics.Bitmap;
import android.view.View;

final class ImageItemClickCallback implements RecyclerTouchListener.OnItemClickListener {

    final MainActivity activity;

    ImageItemClickCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            activity.pickImage();
        }

        Bitmap image = activity.selectedImages.get(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
