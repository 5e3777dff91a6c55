package com.meldanex.waterproprietaryapp;

import android.content.Intent;
import android.view.View;

/**
 * Saves the captured view as an image, then offers that image to the apps that can share it.
 */
class ShareViewClickListener implements View.OnClickListener {

    final ServiceFormAdapter owner;
    final View view;

    ShareViewClickListener(ServiceFormAdapter owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        owner.saveViewAsImage(this.view);
        if (owner.imageUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, owner.imageUri);
        owner.context.startActivity(Intent.createChooser(intent, null));
    }
}
