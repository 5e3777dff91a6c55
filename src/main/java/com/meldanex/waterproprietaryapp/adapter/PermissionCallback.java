package com.meldanex.waterproprietaryapp.adapter;

import com.meldanex.waterproprietaryapp.AccountHistoryActivity;

/**
 * Once write-storage permission is granted, saves the tapped payment row as a receipt image and
 * offers it for sharing.
 */
class PermissionCallback implements AccountHistoryActivity.RefreshListener {
    final ExportHistoryClickListener owner;

    PermissionCallback(ExportHistoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        ViewImageSharer.share(owner.holder.context, owner.view);
    }
}
