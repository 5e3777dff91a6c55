/*
 * Forwards a delete tap to the adapter's delete listener with the position captured at bind time.
 * The listener itself is read at click time.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final SelectedImageAdapter adapter;
    final int position;

    DeleteClickListener(SelectedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        adapter.deleteListener.onDelete(position);
    }
}
