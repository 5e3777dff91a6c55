/*
 * Click handler for a branch row's rename control; it keeps the row position given by getView and
 * opens the alias popup for that branch.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;

class ChangeAliasClickListener implements View.OnClickListener {
    final BranchAdapter adapter;
    final int position;

    ChangeAliasClickListener(BranchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showChangeNamePopup(position);
    }
}
