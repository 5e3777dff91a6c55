/*
 * Builds one row per poll: a title, a radio group with one button per option, and, once the poll
 * is voted, per-option text and percentage bars in place of the buttons. The submit button hands
 * the group and position to SubmitPollListener, which calls submitVote. The server reply goes to
 * VoteResponseHandler and the done callback to VoteErrorHandler.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.model.PollItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;
import widget.progress.bar.PercentProgressBar;

public class PollAdapter extends BaseAdapter {

    /**
     * Static and replaced by each constructor, so every PollAdapter uses the inflater from the
     * newest instance's context.
     */
    private static LayoutInflater inflater = null;
    List<PollItem> polls;
    Context context;

    public PollAdapter(Context context, List<PollItem> polls) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.polls = polls;
    }

    @Override
    public int getCount() {
        return polls.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters here, returns the actual PollItem; getItemId is still 0 for
        // every row.
        return polls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Rows are recycled here, unlike in the other adapters, so the options container is
        // emptied before this poll's views are added.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_poll, null);

        TextView lblTitle = (TextView) convertView.findViewById(R.id.lblTitle);
        LinearLayout lytOptions = (LinearLayout) convertView.findViewById(R.id.lytOptions);
        FancyButton btnSubmit = (FancyButton) convertView.findViewById(R.id.btnSubmit);

        // Built on every call but only attached when the poll is voted.
        LinearLayout resultLayout = new LinearLayout(context);
        resultLayout.setOrientation(LinearLayout.VERTICAL);

        lblTitle.setText(polls.get(position).title);
        // A new group on each call, so checked state from a recycled row never carries over.
        final RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setGravity(Gravity.RIGHT);

        for (int j = 0; j < polls.get(position).options.size(); j++) {
            //Add choices
            RadioButton radioButton = new RadioButton(context);
            // The button id is the option id, so getCheckedRadioButtonId later returns the option
            // id itself, which SubmitPollListener sends as the vote.
            radioButton.setId(polls.get(position).options.get(j).id);
            radioButton.setText(polls.get(position).options.get(j).text);
            radioButton.setGravity(Gravity.RIGHT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A top margin of 10 dp converted to pixels for the screen density, e.g. 20 px at a
            // density of 2.0.
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, context.getResources().getDisplayMetrics()), 0, 0);
            // The same params object is applied to the progress bar below as well.
            radioButton.setLayoutParams(params);
            radioGroup.addView(radioButton);

            Log.e("....",String.valueOf(j));
            //if poll is voted add result view
            if (polls.get(position).voted) {
                TextView statView = new TextView(context);
                statView.setText(polls.get(position).options.get(j).text);
                statView.setTextColor(context.getResources().getColor(R.color.primarydark2));
                statView.setGravity(Gravity.RIGHT);

                resultLayout.addView(statView);

                PercentProgressBar progressBar = new PercentProgressBar(context);

                // The percent string is parsed and rounded to the nearest int, e.g. "37.6" becomes
                // 38; a non-numeric string throws NumberFormatException.
                progressBar.setProgress(Math.round(Float.valueOf(polls.get(position).results.get(j).percent)));
                progressBar.setReachBarColor(context.getResources().getColor(R.color.primarydark2));
                progressBar.setTextColor(context.getResources().getColor(R.color.primarydark2));
                progressBar.setTextVisible(true);


                progressBar.setLayoutParams(params);
                resultLayout.addView(progressBar);
                Log.e("....",polls.get(position).results.get(j).percent);
            }
        }

        lytOptions.removeAllViews();
        lytOptions.addView(radioGroup);

        // For a voted poll the radio group stays attached but hidden, the results follow it, and
        // the submit button is hidden; otherwise the button is set visible again, which a recycled
        // row from a voted poll needs.
        if (polls.get(position).voted) {
            radioGroup.setVisibility(View.GONE);
            lytOptions.addView(resultLayout);
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }

        // A new listener replaces any set on a recycled button, bound to this row's group and
        // position.
        btnSubmit.setOnClickListener(new SubmitPollListener(this, radioGroup, position));

        return convertView;
    }

    /**
     * poll and choice are sent as decimal strings along with the cellphone from PreferenceStore;
     * the headers map is sent empty.
     */
    public void submitVote(int poll, int choice) {

        PreferenceStore store = new PreferenceStore(context);

        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", store.getCellphone());
        params.put("Poll", String.valueOf(poll));
        params.put("Vote", String.valueOf(choice));

        Map<String, String> headers = new HashMap<>();

        ApiClient request = new ApiClient();
        request.sendWithAuth( context, ServiceNames.storePollVote, params, headers);
        request.setResponseListener(new VoteResponseHandler(this));
        request.setDoneListener(new VoteErrorHandler(this));

    }

}
