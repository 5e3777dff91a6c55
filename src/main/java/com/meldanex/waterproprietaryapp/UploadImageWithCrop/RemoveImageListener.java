/*
 * Removes the bitmap at the tapped position from the activity's list, then refreshes the whole
 * adapter so every row rebinds with its new position.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

final class RemoveImageListener implements SelectedImageAdapter.OnItemDeleteListener {

    final MainActivity activity;

    RemoveImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        activity.selectedImages.remove(position);
        activity.adapter.notifyDataSetChanged();
    }
}
