/*
 * Reacts to a tap in the bills list by saving the tapped account's file number in the session,
 * then having the activity fetch bills.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.View;
import android.widget.AdapterView;

class BranchItemClickListener implements AdapterView.OnItemClickListener {

    final BranchesResponseHandler handler;
    BranchItemClickListener(BranchesResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Position indexes activity.accounts, the same list the bills adapter is built from.
            this.handler.activity.session.saveCurrentFileNumber(this.handler.activity.accounts.get(position).fileNumber);
            this.handler.activity. fetchBills();

    }

}
