package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.MessageBoxActivity;

/**
 * Once write-storage permission is granted, saves the tapped message row as an image and offers
 * it for sharing.
 */
class MessageBoxCallback implements MessageBoxActivity.PermissionCallback {
    final MessageBoxClickListener owner;

    MessageBoxCallback(MessageBoxClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        ViewImageSharer.share(owner.adapter.context, owner.view);
    }
}
