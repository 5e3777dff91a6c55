/*
 * On click, loads a remote image into an ImageView with Picasso and switches which of two layouts
 * is visible.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.squareup.picasso.Picasso;

class LoadImageListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final ImageView imageView;

    final LinearLayout shownLayout;
    final LinearLayout hiddenLayout;
    final String imageName;

    LoadImageListener(MyRequestAdapter caller,
                      String imageName,
                      ImageView imageView,
                      LinearLayout hidden,
                      LinearLayout shown) {
        this.owner = caller;
        this.imageName = imageName;
        this.imageView = imageView;
        // The argument named hidden is stored as shownLayout and the one named shown as
        // hiddenLayout, so a click makes the first layout argument visible and hides the second;
        // MyRequestAdapter passes the image holder first.
        this.shownLayout = hidden;
        this.hiddenLayout = shown;
    }

    @Override
    public void onClick(View v) {

        Picasso
                .get()
                .load((AppInfo.sessionId + imageName))
                .into(imageView);

        shownLayout.setVisibility(View.VISIBLE);
        hiddenLayout.setVisibility(View.GONE);
    }
}
