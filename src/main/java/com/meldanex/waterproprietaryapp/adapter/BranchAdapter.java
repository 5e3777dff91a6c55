/*
 * Shows the user's registered branches, each row with its alias, its file number, a delete control
 * and a rename control. Row clicks go to listener classes: delete passes through a confirm dialog
 * to deleteBranch, and rename opens a popup whose confirm button calls changeAlias. Both methods
 * send an authorized request with the stored cellphone and the row's file number. The reply
 * callbacks then replace the package-visible branches field with the server's list and refresh
 * this adapter.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.model.AccountItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchAdapter extends BaseAdapter {
    Context context;
    List<AccountItem> branches;
    /**
     * Static and set by each constructor, so all instances share the inflater of the latest
     * context.
     */
    private static LayoutInflater inflater;
    PreferenceStore preferences;
    ApiClient request;
    /**
     * Written by the reply callbacks while parsing; it ends up holding the last branch parsed.
     */
    AccountItem selectedBranch;
    LinearLayout popupLayout;
    TextView closeButton;
    TextView confirmButton;

    public BranchAdapter(Context context, List<AccountItem> objects) {
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.preferences = new PreferenceStore(context);
        this.context = context;
        this.branches = objects;
    }

    /**
     * With no focused view, a new View is used so there is still an object to ask for a window
     * token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * BranchListCallback handles the reply and replaces the list with the server's remaining
     * branches; position must be a valid index in branches.
     */
    public void deleteBranch(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", preferences.getCellphone());
        params.put("FileNumber", branches.get(position).fileNumber);
        Map<String, String> headers = new HashMap<>();
        // The header value is tokenType, one space, then accessToken, read from SessionStore at
        // call time.
        headers.put("Authorization", SessionStore.tokenType + ' ' + SessionStore.accessToken);
        request = new ApiClient();
        request.sendWithAuth(context, ServiceNames.deleteBranch, params, headers);
        request.setResponseListener(new BranchListCallback(this));
        request.setDoneListener(new BranchRequestErrorCallback(this));
    }

    /**
     * The row changes only after the server replies, because AddBranchCallback rebuilds the list
     * from the server's answer.
     */
    public void changeAlias(String alias, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", preferences.getCellphone());
        params.put("FileNumber", branches.get(position).fileNumber);
        params.put("Alias", alias);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + ' ' + SessionStore.accessToken);
        request = new ApiClient();
        request.sendWithAuth(context, ServiceNames.editBranchAlias, params, headers);
        request.setResponseListener(new AddBranchCallback(this));
        request.setDoneListener(new ChangeAliasErrorCallback(this));
    }

    /**
     * Opens a full-screen focusable popup, so its text field can take keyboard input. Close
     * dismisses it; confirm sends the alias for position and then dismisses it. Touches on the
     * popup are consumed and do not reach the list behind it.
     */
    public void showChangeNamePopup(int position) {
        //inflate popup
        View popupView = inflater.inflate(R.layout.popup_change_name, null);
        //create popup
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //create popup layout
        popupLayout = new LinearLayout(context);
        //set popup window to screen
        popupWindow.showAtLocation(popupLayout, Gravity.CENTER, 0, 0);
        //link popup elements
        closeButton = popupView.findViewById(R.id.txtClose);
        confirmButton = popupView.findViewById(R.id.txtConfirm);
        //set listener for close and confirm
        closeButton.setOnClickListener(new ClosePopupListener(this, popupWindow));
        confirmButton.setOnClickListener(new ConfirmAliasChangeListener(this, popupView, position, popupWindow));
        //consume touches
        popupView.setOnTouchListener(new ConsumeTouchListener(this));
    }

    @Override
    public int getCount() {
        return branches.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the click listeners always carry the position of
        // the row being built.
        View vi = inflater.inflate(R.layout.manage_documents_custom_adapter, null);
        TextView txtFileNumber = vi.findViewById(R.id.txtTitle);
        TextView txtTaskNumber = vi.findViewById(R.id.TaskNumber);
        txtFileNumber.setText(branches.get(position).alias);
        txtTaskNumber.setText(branches.get(position).fileNumber);
        LinearLayout deleteBranch = vi.findViewById(R.id.layoutDeleteBranch);
        LinearLayout changeAlias = vi.findViewById(R.id.layoutChangeAliasName);
        deleteBranch.setOnClickListener(new DeleteBranchClickListener(this, position));
        changeAlias.setOnClickListener(new ChangeAliasClickListener(this, position));
        return vi;
    }
}
