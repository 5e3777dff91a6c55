/*
 * Parses the branches response and writes the results straight into HomeActivity's shared fields,
 * session and views. It updates the message counts and rebuilds activity.accounts with one
 * AccountItem per branch. When a current file number is saved, it also fills the bill details,
 * labels and chart. It then attaches the list adapter and BranchItemClickListener. With no saved
 * file number it offers a branch popup and shows the new query layout instead.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.util.Log;
import android.view.View;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.App.DigitNormalizer;
import com.meldanex.waterproprietaryapp.adapter.BillTypeAdapter;
import com.meldanex.waterproprietaryapp.model.AccountItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity so the response can be applied to its session, views and fields; the same
 * handler is passed on to each BranchItemClickListener it creates.
 */
class BranchesResponseHandler implements ApiClient.ResponseListener {

    final HomeActivity activity;
    BranchesResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Only status 0 has work: -1 breaks at once, and any other value matches no case and is
        // ignored.
        switch (response.status)
        {
            case -1:
                break;
            case 0:
                try {
                    // getJSONArray and getInt throw JSONException on a missing key or wrong type,
                    // which jumps to the catch before accounts is reset, so the list view keeps
                    // the previous response's accounts.
                    JSONArray  branches = response.data.getJSONArray("branches");
                    int unreadMsgCount = response.data.getInt("messages_count");
                   // Example for the check below: a total of 7 with 5 read saves an unread count
                   // of 2, while a total of 4 with 5 read leaves the earlier unread value in
                   // place.
                   this.activity. session. saveMsgCount(unreadMsgCount);
                    // The unread count is recomputed only when the total is at least read; the
                    // label then shows the session's unread count.
                    if(this.activity.session.getMsgCount() >= activity.session.getReadMsgCount())
                   this.activity. session.saveUnreadMsgCount(this.activity. session.getMsgCount() - this.activity.session.getReadMsgCount());
                   this.activity. unreadMsgCountLabel.setText(String.valueOf(this.activity.session.getUnreadMsgCount()));
                   // A fresh list on each response drops entries from any earlier response; list
                   // positions and the popup both index this new list.
                   this.activity. accounts=new ArrayList<AccountItem>();
                    // A file number counts as unset when it is null or its text is "null".
                    boolean fileNumberUnset = activity.session.getCurrentFileNumber() ==null || String.valueOf(activity.session.getCurrentFileNumber()).equals("null");
                    // Each branch gets a new AccountItem held in the shared billInfo field while
                    // it is filled, and it is appended at index i so positions match the JSON
                    // order.
                    for(int i =0;i<branches.length();i++) {
                        JSONObject branch = branches.getJSONObject(i);
                      this.activity.  billInfo=new AccountItem();
                      this.activity.  billInfo.fileNumber = branch.getString("file_number");
                       this.activity. billInfo.alias = branch.getString("alias");
                        // branch_info is read only when a file number is set.
                        if (!fileNumberUnset) {
                            // branch_info is read from the top-level response, not from the branch
                            // entry, so with several branches every item receives the same details
                            // and the labels end up showing them.
                            JSONObject branchInfo = response.data.getJSONObject("branch_info");
                           this.activity. billInfo.name = branchInfo.getString("name");
                           this.activity. billInfo.amount = branchInfo.getString("amount");
                           this.activity. billInfo.paymentDeadLine = branchInfo.getString("payment_dead_line");
                           this.activity. billInfo.billId = branchInfo.getString("bill_id");
                           this.activity. billInfo.payId = branchInfo.getString("pay_id");
                           this.activity. billInfo.city = branchInfo.getString("city");
                           this.activity. billInfo.hasDebt = branchInfo.getBoolean("has_debt");
                            // The deadline row is visible only when has_debt is true.
                            if (!this.activity.billInfo.hasDebt){
                                this.activity. deadlineLayout.setVisibility(View.GONE);
                            }
                            else{
                                this.activity. deadlineLayout.setVisibility(View.VISIBLE);
                            }
                           this.activity. billInfo.debtMessage = branchInfo.getString("debt_message");
                           this.activity. billInfo.accountType = branchInfo.getString("account_type");
                           this.activity. billInfo.unitsNumber = branchInfo.getString("units_number");
                           this.activity. billInfo.postalCode = branchInfo.getString("postal_code");
                           this.activity. billInfo.address = branchInfo.getString("address");
                           this.activity. billInfo.geographicalCode = branchInfo.getString("geographical_code");
                           this.activity. billInfo.meterBodyNumber = branchInfo.getString("meter_body_number");
                          this.activity.  billInfo.prevDate = branchInfo.getString("previous_date");
                          this.activity.  billInfo.currentDate = branchInfo.getString("current_date");
                          this.activity.  billInfo.prevNumber = branchInfo.getString("previous_number");
                          this.activity. billInfo.currentNumber = branchInfo.getString("current_number");
                          this.activity.  billInfo.averageConsumption = branchInfo.getString("average_consumption");
                            this.activity.billInfo.totalDays = branchInfo.getString("total_day");
                            this.activity.billInfo.totalConsumption = branchInfo.getString("total_consumption");
                           this.activity. billInfo.extraConsumption = branchInfo.getString("extra_consumption");
                           this.activity. billInfo.waterPrice = branchInfo.getString("water_price");
                           this.activity. billInfo.wasteWaterPrice = branchInfo.getString("waste_water_price");
                           this.activity. billInfo.tax = branchInfo.getString("tax");
                           this.activity. billInfo.prevDebt = branchInfo.getString("previous_debt");
                           this.activity. billInfo.deductionAmount = branchInfo.getString("deduction_amount_1000_rial");
                           this.activity. billInfo.seriesOneValue1 = branchInfo.getString("average_last_year_period1");
                            this.activity.billInfo.seriesOneValue2 = branchInfo.getString("average_last_year_period2");
                           this.activity. billInfo.seriesOneValue3 = branchInfo.getString("average_last_year_period3");
                            this.activity.billInfo.seriesOneValue4 = branchInfo.getString("average_last_year_period4");
                           this.activity. billInfo.seriesOneValue5 = branchInfo.getString("average_last_year_period5");
                            this.activity.billInfo.seriesOneValue6 = branchInfo.getString("average_last_year_period6");
                            this.activity.billInfo.seriesTwoValue1 = branchInfo.getString("average_current_year_period1");
                            this.activity.billInfo.seriesTwoValue2 = branchInfo.getString("average_current_year_period2");
                            this.activity.billInfo.seriesTwoValue3 = branchInfo.getString("average_current_year_period3");
                            this.activity.billInfo.seriesTwoValue4 = branchInfo.getString("average_current_year_period4");
                            this.activity.billInfo.seriesTwoValue5 = branchInfo.getString("average_current_year_period5");
                            this.activity.billInfo.seriesTwoValue6 = branchInfo.getString("average_current_year_period6");
                            Log.e("branch", this.activity.billInfo.toString());
                           this.activity. unitsNumberText.setText(this.activity.billInfo.unitsNumber);
                           this.activity. cityText.setText(this.activity.billInfo.city);
                           this.activity. nameText.setText(this.activity.billInfo.name);
                            this.activity.deadlineText.setText(this.activity.billInfo.paymentDeadLine);
                            // Only the amount passes through DigitNormalizer before display; the
                            // other fields are shown as received.
                            this.activity.amountText.setText(DigitNormalizer.normalizeDigits(String.valueOf(this.activity.billInfo.amount),this.activity));
                            this.activity.accountTypeText.setText(this.activity.billInfo.accountType);
                            // Both the file and task number labels show the session's file number
                            // rather than the branch's own.
                            this.activity.fileNumberText.setText(this.activity.session.getCurrentFileNumber());
                            this.activity.taskNumberText.setText(this.activity.session.getCurrentFileNumber());
                            // counter is the index of the current file number's entry.
                            if (this.activity.billInfo.fileNumber.equals(this.activity.session.getCurrentFileNumber()))
                                this.activity.counter = i;
                             // drawChart runs once per branch while a file number is set, each
                             // time after billInfo holds the series values; if no branch matches,
                             // counter keeps its earlier value.
                             this.activity.drawChart();

                        }
                         // Added whether or not details were read, so accounts holds one item per
                         // branch parsed.
                         this.activity.accounts.add( this.activity.billInfo);
                    }

                    // The popup is shown only when no file number is saved and at least one branch
                    // exists; a response with zero branches skips it but still shows the new query
                    // layout.
                    if(fileNumberUnset && this.activity.accounts.size() != 0)
                    {
                        this.activity.showBranchPopup(this.activity.accounts);
                    }
                    // The adapter and click listener are rebuilt on every response, so clicks
                    // index the freshly built accounts list.
                    final BillTypeAdapter adapter = new  BillTypeAdapter(this.activity,  this.activity.accounts);
                    this.activity. billsListView.setAdapter(adapter);

                    this.activity. billsListView
                            .setOnItemClickListener(new BranchItemClickListener(BranchesResponseHandler.this));
                    // An unset file number shows the new query layout.
                    if( fileNumberUnset)
                    {
                        this.activity.    informationLayout.setVisibility(View.GONE);
                        this.activity.newQueryLayout.setVisibility(View.VISIBLE);}
                    else
                    {
                    this.activity.    informationLayout.setVisibility(View.VISIBLE);
                        this.activity.newQueryLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException jsonException) {
                        // A parse failure is only printed; the list then shows the accounts read
                        // so far, which the item clicks index.
                        jsonException.printStackTrace();
                        if (this.activity.accounts != null)
                            this.activity.billsListView.setAdapter(new BillTypeAdapter(this.activity, this.activity.accounts));
                    }
                // The drawer labels are set after the try, so they are filled even when parsing
                // failed, but only for status 0.
                this.activity.  drawerPhoneText.setText( this.activity.session.getCellphone());
                this.activity.   drawerNameText.setText( this.activity.session.getSignupName());
                break;
        }
    }

}
