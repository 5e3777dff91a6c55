/*
 * Checks and sends one poll vote: with nothing checked it shows a toast, otherwise it calls
 * submitVote with the poll's id and the checked button's id.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;
import android.widget.RadioGroup;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class SubmitPollListener implements View.OnClickListener {

    final PollAdapter owner;

    final RadioGroup radioGroup;

    final int position;

    SubmitPollListener(PollAdapter caller,
                       RadioGroup radioGroup,
                       int position) {
        this.owner = caller;
        this.radioGroup = radioGroup;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // error if there's no checked item
        if (radioGroup.getCheckedRadioButtonId() == -1) {

            // getCheckedRadioButtonId returns -1 when no button in the group is checked, which is
            // the only case that shows the fa_nothing_checked toast.
            new TastyToast(this.owner.context)
                    .showMessage(this.owner.context
                            .getResources()
                            .getString(R.string.fa_nothing_checked));
        }
        // submit if there's a checked item
        else {

            // Button ids were set to option ids in PollAdapter.getView, so the checked id is the
            // chosen option's id; the poll is looked up by position at click time.
            owner.submitVote(owner.polls.get(position).id, radioGroup.getCheckedRadioButtonId());
        }
    }


}
