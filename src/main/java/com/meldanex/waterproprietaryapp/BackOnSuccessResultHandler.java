/*
 * Handles the API reply to a form submission from ServiceFormAdapter according to its status code.
 * Status 0 shows a dialog with the trace number, and its confirm button, through
 * BackPressedDialogListener, backs out of the activity. Statuses 1 and -1 hide the keyboard and
 * toast the first server error, and any other status is ignored.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class BackOnSuccessResultHandler implements ApiClient.ResponseListener {

    /**
     * Adapter whose context hosts the dialogs and toasts; it is cast to ServiceActivity here and
     * to Activity by the dialog listener, which reads it through this field.
     */
    final ServiceFormAdapter fragment;

    BackOnSuccessResultHandler(ServiceFormAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case 0:
                try {
                    // A reply without a trace_number key throws before the dialog opens, so no
                    // dialog appears and the exception is only printed.
                    DialogUtils.showActionDialog(
                            fragment.context,
                            fragment.context.getResources().getString(R.string.fa_SuccesRequest),
                            (fragment.context.getResources().getString(R.string.fa_TraceNumber) +
                                    " : " +
                                    response.data.getString("trace_number")),
                            fragment.context.getResources().getString(R.string.fa_Close),
                            new BackPressedDialogListener(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // A missing errors key throws before the keyboard is hidden; an empty array
                    // throws at get(0) after it is hidden, so no toast appears in either case.
                    JSONArray errorArray = response.data.getJSONArray("errors");

                    ServiceFormAdapter.hideKeyboard((ServiceActivity) fragment.context);

                    new TastyToast(fragment.context).show(errorArray.get(0).toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -1:
                try {
                    JSONArray errorArray = response.data.getJSONArray("errors");

                    ServiceFormAdapter.hideKeyboard((ServiceActivity) fragment.context);

                    new TastyToast(fragment.context).show(errorArray.get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
