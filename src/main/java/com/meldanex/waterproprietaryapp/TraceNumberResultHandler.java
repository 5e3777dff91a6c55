/*
 * Handles a service-form submission reply by status. On 0 it shows a success dialog with the
 * server's trace number, with ReplyDialogCallback, given this handler and the reply, as its
 * confirm action. On 1 and -1 it hides the keyboard and toasts the first error string, and
 * statuses outside these three are ignored.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;

class TraceNumberResultHandler implements ApiClient.ResponseListener {

    /**
     * Adapter that supplies the context for the dialog and toasts; the confirm callback reaches it
     * through this handler.
     */
    final ServiceFormAdapter fragment;

    TraceNumberResultHandler(ServiceFormAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case 0:
                try {
                    // The trace number is read while the message is built, so a reply without it
                    // throws here and no dialog opens.
                    DialogUtils.showActionDialog(
                            fragment.context,
                            fragment.context.getResources().getString(R.string.fa_SuccesRequest),
                            (fragment.context.getResources().getString(R.string.fa_TraceNumber) +
                                    " : " +
                                    response.data.getString("trace_number")),
                            fragment.context.getResources().getString(R.string.fa_Close),
                            new ReplyDialogCallback(this, response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // A missing errors key throws before the keyboard is hidden, and an empty
                    // array throws at get(0) after it is hidden; in both cases no toast appears.
                    JSONArray errorArray = response.data.getJSONArray("errors");

                    // The cast requires the adapter to be hosted by a ServiceActivity. Any other
                    // host throws ClassCastException, which the JSONException catch does not
                    // handle.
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
