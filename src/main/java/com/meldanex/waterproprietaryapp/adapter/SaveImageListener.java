/*
 * Passes the ImageView it holds to MyRequestAdapter.saveImage on click, which stores what that
 * view currently displays in the device's image collection.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;
import android.widget.ImageView;

class SaveImageListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final ImageView imageView;

    SaveImageListener(MyRequestAdapter caller,
                      ImageView imageView) {
        this.owner = caller;
        this.imageView = imageView;

    }

    @Override
    public void onClick(View v) {
        owner.saveImage(imageView);
    }
}
