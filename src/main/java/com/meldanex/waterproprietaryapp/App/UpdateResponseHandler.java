/*
 * Handles an ApiClient response by status code: -1 shows the server message in an error dialog, 1
 * shows an error dialog whose action leads to sign-up, and 0 stores the returned token fields in a
 * new SessionStore, may show an update dialog, calls parent.sendRegId when not registered, and
 * notifies the parent's listener. Other statuses do nothing.
 */
package com.meldanex.waterproprietaryapp.App;

import android.app.Activity;
import android.content.Context;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateResponseHandler implements ApiClient.ResponseListener {

    /**
     * Must be an Activity, since resources are read through an (Activity) cast, which throws
     * ClassCastException otherwise.
     */
    final Context context;
    final PreferenceStore session;
    final RegistrationHelper parent;


    UpdateResponseHandler(RegistrationHelper parent, final Context context, final PreferenceStore sessionManager) {
        this.parent = parent;
        this.context = context;
        this.session = sessionManager;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                DialogUtils.showMessageDialog(context,context.getResources().getString(R.string.fa_Error), response.message, ((Activity)context).getResources().getString(R.string.fa_Close));
                break;
            case 0:
                JSONObject token ,update;
                try {
                    // Both objects must be present; a missing one throws JSONException and skips
                    // the rest of this case.
                    token = response.data.getJSONObject("token");
                    update = response.data.getJSONObject("update");
                    SessionStore sessionStore = new SessionStore();
                    sessionStore.setAccessToken(token.getString("access_token"));
                    sessionStore.setTokenType(token.getString("token_type"));
                    sessionStore.setSessionId(token.getString("expires_at"));
                    // The update dialog is built only when status is true; otherwise flow goes
                    // straight to the registration check.
                    boolean updateStatus = update.getBoolean("status");
                    if (updateStatus){
                        String updateTitle = update.getString("title");
                        String updateChanges = update.getString("changes");
                        String updateLink = update.getString("link");
                        // Splits on "-" and rebuilds one bullet line per piece: "a-b" gives "\n -
                        // a\n - b\n"; "-a" adds an empty first bullet, but trailing dashes add
                        // none because String.split drops trailing empty strings.
                        String[] items = updateChanges.split("-");
                        updateChanges="\n";
                        for (int i=0;i<items.length;i++){
                            updateChanges = updateChanges + " - "+ items[i] + "\n";
                        }
                        boolean updateForced = Boolean.valueOf(update.getBoolean("force"));
                        // A forced update wires the three buttons to ShowUrlListener,
                        // ShowMarketListener and CloseAppListener; the optional branch below uses
                        // OpenUrlListener, MarketOrUrlListener and DismissAction with the same
                        // labels and text.
                        if (updateForced) {
                            DialogUtils.showThreeButtonDialog(context, updateTitle,
                                    updateChanges,
                                    ((Activity)context).getResources().getString(R.string.fa_Bazzar) ,
                                    ((Activity)context).getResources().getString(R.string.fa_Googleplay)
                                    , ((Activity)context).getResources().getString(R.string.fa_Close),
                                    new ShowUrlListener(this,updateLink),
                                    new ShowMarketListener(this,updateLink),
                                    new CloseAppListener(this));

                        } else {
                            DialogUtils.showThreeButtonDialog(context, updateTitle,
                                    updateChanges,
                                    ((Activity)context).getResources().getString(R.string.fa_Bazzar) ,
                                    ((Activity)context).getResources().getString(R.string.fa_Googleplay)
                                    , ((Activity)context).getResources().getString(R.string.fa_Close),
                                    new OpenUrlListener(this,updateLink),
                                    new MarketOrUrlListener(this,updateLink),
                                    new DismissAction(this));
                        }
                    }

                    // Runs only when session.isRegistered() returns false.
                    if (!session.isRegistered())
                        parent.sendRegId(context);

                    // Reached only if every JSON read above succeeded. A missing key skips both
                    // registration and onRegistered.
                    parent.listener.onRegistered();

                } catch (JSONException e) {
                    // The error is only printed; the user is shown no dialog.
                    e.printStackTrace();
                }
                break;
            case 1:
                // Unlike -1, this dialog attaches SignUpListener as its action.
                DialogUtils.showActionDialog(context,context.getResources().getString(R.string.fa_Error), response.message, ((Activity)context).getResources().getString(R.string.fa_Close),  new SignUpListener(this));
                break;
        }
    }
}
