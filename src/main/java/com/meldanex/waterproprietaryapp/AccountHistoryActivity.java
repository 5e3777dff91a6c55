/*
 * Requests the user's transaction history from the getBillTransactions service and hosts the
 * screen that shows it. onCreate inflates the layout, binds the back button, list and guide label,
 * attaches their click listeners, then posts the stored cellphone number with the session's
 * Authorization header. The reply goes to a TransactionListCallback built on this activity, and a
 * separate done callback is registered. bankLogo turns a card number's leading digits into a bank
 * logo drawable, and showGuide opens a full-screen help popup. A RefreshListener set from outside
 * is notified when permission request 1 is granted.
 */
package com.meldanex.waterproprietaryapp;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.DeviceId;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.model.TransactionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import animation.activity.transition.ActivityTransition;

public class AccountHistoryActivity extends AppCompatActivity {
    ImageView backButton;
    ListView historyList;
    List<TransactionItem> historyItems;
    /**
     * Replaced by a new, unattached LinearLayout on every showGuide call; it is only the view
     * handed to showAtLocation.
     */
    LinearLayout popupAnchor;
    /**
     * Stays null until setRefreshListener is called, and onRequestPermissionsResult dereferences
     * it directly, so it must be set before a grant for request 1 arrives.
     */
    RefreshListener refreshListener;
    TextView guideButton;

    /**
     * Compares the card number's first six characters (four in one branch) against fixed prefixes
     * in order; the first match wins and anything unmatched gets the default logo. For example
     * "6037991234567890" has first six "603799" and takes the second branch. cardNumber must be
     * non-null and at least six characters long, because the first substring(0, 6) throws
     * StringIndexOutOfBoundsException otherwise, even for a number the four-character branch would
     * match.
     */
    public Drawable bankLogo(String cardNumber) {
        Drawable resultImageBank;
        if (cardNumber.substring(0, 6).equals("610433")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_mellat_pec);
        } else if (cardNumber.substring(0, 6).equals("603799")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_meli_iran_pec);//bank meli
        } else if (cardNumber.substring(0, 4).equals("5041")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_resalat_pec);
        } else if (cardNumber.substring(0, 6).equals("639370")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_mehr_pec);
        } else if (cardNumber.substring(0, 6).equals("639346")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_sina_pec);
        } else if (cardNumber.substring(0, 6).equals("628023")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_maskan_pec);//bank maskan
        } else if (cardNumber.substring(0, 6).equals("621986")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_saman_pec);
        } else if (cardNumber.substring(0, 6).equals("589210")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_sepah_pec);
        } else if (cardNumber.substring(0, 6).equals("627648")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_tosee_saderat_pec);//bank towse voa saderat
        } else if (cardNumber.substring(0, 6).equals("627961")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_sanaat_o_maadan_pec);
        } else if (cardNumber.substring(0, 6).equals("603770")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_keshavarzi_pec);//bank keshavarzi
        } else if (cardNumber.substring(0, 6).equals("627760")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_post_nabk_pec);
        } else if (cardNumber.substring(0, 6).equals("502908")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_toose_taavon_pec);
        } else if (cardNumber.substring(0, 6).equals("627412")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_eghtesad_novin_pec);
        } else if (cardNumber.substring(0, 6).equals("622106")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_parsian_pec);
        } else if (cardNumber.substring(0, 6).equals("502229")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_pasargad_pec);
        } else if (cardNumber.substring(0, 6).equals("627488")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_karafarin_pec);
        } else if (cardNumber.substring(0, 6).equals("639607")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_sarmaye_pec);
        } else if (cardNumber.substring(0, 6).equals("636214")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_ayande_pec);
        } else if (cardNumber.substring(0, 6).equals("502806")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_shahr_pec);
        } else if (cardNumber.substring(0, 6).equals("502938")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_dey_pec);
        } else if (cardNumber.substring(0, 6).equals("603769")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_saderat_pec);
        } else if (cardNumber.substring(0, 6).equals("627353") || cardNumber.substring(0, 6).equals("585983")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_tejarat_pec);
        } else if (cardNumber.substring(0, 6).equals("589463")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_refah_pec);
        } else if (cardNumber.substring(0, 6).equals("627381")) {
            resultImageBank = getResources().getDrawable(R.drawable.bank_ansar_pec);
        } else {
            resultImageBank = getResources().getDrawable(R.drawable.default_bank_pec);
        }
        return resultImageBank;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Shows a full-screen guide popup with the given text. true makes the popup focusable so it
     * receives key input.
     */
    public void showGuide(String msg) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_guide, null);
        PopupWindow pw = new PopupWindow(layout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                true);
        // Placement comes from Gravity.CENTER and the zero offsets, not from this anchor's
        // position.
        popupAnchor = new LinearLayout(this);
        pw.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
        TextView txtDescription = (TextView) layout.findViewById(R.id.txtDescription);
        txtDescription.setText(msg);
        TextView padButton = (TextView) layout.findViewById(R.id.txtClose);
        // The close label's listener receives the PopupWindow itself, so it works on this
        // particular popup; the whole layout also gets a touch listener tied to the activity.
        padButton.setOnClickListener(new AccountHistoryPopupDismissListener(this, pw));
        layout.setOnTouchListener(new AccountHistoryTouchListener(this));
    }

    /**
     * Must run after setContentView, since these ids are looked up in the inflated
     * activity_account_history layout; called earlier, each field would be null.
     */
    public void bindViews() {
        backButton = (ImageView) findViewById(R.id.txtBack);
        historyList = (ListView) findViewById(R.id.lvAccountHistory);
        guideButton = (TextView) findViewById(R.id.txtGuid);
    }

    /**
     * The Authorization value is the static token type, a space, then the access token, so
     * tokenType "T" and accessToken "x" give "T x". Both callbacks are built with this activity,
     * and the response callback receives the service reply.
     */
    public void loadHistory() {
        DeviceId deviceId = new DeviceId();
        PreferenceStore storage = new PreferenceStore(AccountHistoryActivity.this);
        Map<String, String> formData = new HashMap();
        formData.put("Cellphone", storage.getCellphone());
        Map<String, String> headers = new HashMap();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        ApiClient helper = new ApiClient();
        helper.sendWithAuth(this, ServiceNames.getBillTransactions, formData, headers);
        helper.setResponseListener(new TransactionListCallback(this));
        helper.setDoneListener(new AccountHistoryNoopCallback(this));
    }

    public void setClickListeners() {
        backButton.setOnClickListener(new AccountHistoryBackListener(this));
        guideButton.setOnClickListener(new AccountHistoryManageListener(this));
    }

    /**
     * The exit animation is applied after super.onBackPressed, which by default finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityTransition.animateExit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_history);
        bindViews();
        setClickListeners();
        loadHistory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    refreshListener.onRefresh();
                }
                break;
        }
    }

    /**
     * Implemented by whatever is passed to setRefreshListener; onRefresh runs after a grant for
     * request code 1.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
