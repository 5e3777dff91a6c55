/*
 * Keeps a card number field in the form 1234-5678-9012-3456 while the user types, and shows the
 * logo of the issuing bank once six digits are in. The three TextWatcher callbacks share state.
 * onTextChanged inspects each edit and sets one of three pending flags, and afterTextChanged acts
 * on that flag by rewriting the whole text with setText. That rewrite re-enters the watcher, so
 * isSelfEditing is raised first to stop the nested onTextChanged from treating it as typing; the
 * nested afterTextChanged then clears it and moves the cursor to the end. A full 19-character
 * number moves focus to the next view.
 */
package com.telnono.lib.mpl.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import com.telnono.lib.mpl.R;

/**
 * Formats a card number in groups of four digits separated by dashes
 * and shows the logo of the issuing bank once its prefix is typed.
 */
public final class CardNumberWatcher implements TextWatcher {

    private AutoCompleteTextView cardNumberField;
    /**
     * True while the watcher is replacing the text itself; set before each setText and reset by
     * the nested afterTextChanged.
     */
    private boolean isSelfEditing;
    /**
     * Pending flags set by onTextChanged and consumed, at most one per pass, by afterTextChanged
     * in this order: dash insertion, truncation, dash deletion.
     */
    private boolean insertDashAfter;
    private boolean truncateLong;
    private boolean deleteDashPending;
    /**
     * Text captured by beforeTextChanged for edits at index 19 or later, restored when a 20th
     * character is typed.
     */
    private String previousText;
    /**
     * Text after the edit that raised a pending flag; afterTextChanged builds the replacement from
     * it.
     */
    private String formattedText;
    private ImageView bankIcon;
    /**
     * Maps a six-digit card prefix to a logo drawable; several prefixes share one drawable.
     */
    HashMap<String, Integer> bankPrefixes = new HashMap<>();
    /**
     * Keyed by the six-digit prefix; a missing entry makes onTextChanged show the bank notice.
     */
    private HashMap<String, Boolean> registeredBanks ;
    private LinearLayout bankNoticeLayout;
    private TextView nextView;

    /**
     * bankNoticeLayout may be null, which turns the notice off.
     */
    public CardNumberWatcher( AutoCompleteTextView editText, ImageView image, HashMap<String, Boolean> registeredCards, LinearLayout bankNoticeLayout, TextView textView ) {
        super();
        cardNumberField = editText;
        isSelfEditing = false;
        insertDashAfter = false;
        truncateLong = false;
        deleteDashPending = false;
        bankIcon = image;
        registeredBanks = registeredCards;
        this.bankNoticeLayout = bankNoticeLayout;
        nextView = textView;

        bankPrefixes.put("603799", R.drawable.bank_meli_iran_pec);
        bankPrefixes.put("589210", R.drawable.bank_sepah_pec);
        bankPrefixes.put("627648", R.drawable.bank_tosee_saderat_pec);
        bankPrefixes.put("207177", R.drawable.bank_tosee_saderat_pec);
        bankPrefixes.put("627961", R.drawable.bank_sanaat_o_maadan_pec);
        bankPrefixes.put("603770", R.drawable.bank_keshavarzi_pec);
        bankPrefixes.put("639217", R.drawable.bank_keshavarzi_pec);
        bankPrefixes.put("628023", R.drawable.bank_maskan_pec);
        bankPrefixes.put("627760", R.drawable.bank_post_nabk_pec);
        bankPrefixes.put("502908", R.drawable.bank_toose_taavon_pec);
        bankPrefixes.put("627412", R.drawable.bank_eghtesad_novin_pec);
        bankPrefixes.put("622106", R.drawable.bank_parsian_pec);
        bankPrefixes.put("627884", R.drawable.bank_parsian_pec);
        bankPrefixes.put("639194", R.drawable.bank_parsian_pec);
        bankPrefixes.put("639347", R.drawable.bank_pasargad_pec);
        bankPrefixes.put("502229", R.drawable.bank_pasargad_pec);
        bankPrefixes.put("627488", R.drawable.bank_karafarin_pec);
        bankPrefixes.put("502910", R.drawable.bank_karafarin_pec);
        bankPrefixes.put("621986", R.drawable.bank_saman_pec);
        bankPrefixes.put("639346", R.drawable.bank_sina_pec);
        bankPrefixes.put("639607", R.drawable.bank_sarmaye_pec);
        bankPrefixes.put("636214", R.drawable.bank_ayande_pec);
        bankPrefixes.put("502806", R.drawable.bank_shahr_pec);
        bankPrefixes.put("504706", R.drawable.bank_shahr_pec);
        bankPrefixes.put("502938", R.drawable.bank_dey_pec);
        bankPrefixes.put("603769", R.drawable.bank_saderat_pec);
        bankPrefixes.put("610433", R.drawable.bank_mellat_pec);
        bankPrefixes.put("991975", R.drawable.bank_mellat_pec);
        bankPrefixes.put("627353", R.drawable.bank_tejarat_pec);
        bankPrefixes.put("589463", R.drawable.bank_refah_pec);
        bankPrefixes.put("627381", R.drawable.bank_ansar_pec);
        bankPrefixes.put("505785", R.drawable.bank_iran_zamin_pec);
        bankPrefixes.put("585983", R.drawable.bank_tejarat_pec);
        bankPrefixes.put("636949", R.drawable.bank_hekmat_pec);
        bankPrefixes.put("505416", R.drawable.bank_gardeshgari_pec);
        bankPrefixes.put("606373", R.drawable.bank_gh_mehr);
        bankPrefixes.put("628157", R.drawable.bank_etebarie_tosee_pec);
        bankPrefixes.put("505801", R.drawable.bank_kosar_pec);
        bankPrefixes.put("639370", R.drawable.bank_mehr_pec);
        bankPrefixes.put("639599", R.drawable.bank_ghavamin_pec);
        bankPrefixes.put("170019", R.drawable.bank_meli_iran_pec);
        bankPrefixes.put("502937", R.drawable.bank_dey_pec);
        bankPrefixes.put("504172", R.drawable.bank_resalat_pec);
        bankPrefixes.put("505809", R.drawable.bank_khavar_pec);
        bankPrefixes.put("606256", R.drawable.bank_melal_pec);
        bankPrefixes.put("672041", R.drawable.bank_saman_pec);

    }

    @Override
    public final void beforeTextChanged( CharSequence s, int start, int count, int after ) {
        // Saves text only for edits at index 19 or later, the only case truncation needs.
        if( start >= 19 ) {
            previousText = s.toString();
        }
    }

    @Override
    public final void afterTextChanged( Editable s ) {
        if( insertDashAfter ) {
            isSelfEditing = true;
            insertDashAfter = false;
            // formattedText holds the group just completed, so "1234" becomes "1234-".
            cardNumberField.setText(formattedText + "-");
        }
        else if( truncateLong ) {
            truncateLong = false;
            isSelfEditing = true;
            cardNumberField.setText( previousText );
        }
        else if( deleteDashPending ) {
            deleteDashPending = false;
            isSelfEditing = true;
            // Drops the last character, so deleting the dash in "1234-" leaves "123": the digit
            // before the dash goes too.
            formattedText = formattedText.substring(0, formattedText.length()-1);
            cardNumberField.setText( formattedText );
        }
        else {
            // Reached on ordinary edits and on the nested call made by each setText above, which
            // ends the self-edit and puts the cursor at the end.
            isSelfEditing = false;
            cardNumberField.setSelection(cardNumberField.getText().length());
        }
        // Checked on every pass, including the nested one after a rewrite; 19 is four groups of
        // four digits plus three dashes.
        if( cardNumberField.getText().length() == 19 ){
            nextView.requestFocus();
        }
    }

    @Override
    public final void onTextChanged( CharSequence s, int start, int before, int count ){
        // Seven characters means six digits plus the first dash, e.g. "1234-56" gives the prefix
        // "123456".
        if( cardNumberField.getText().toString().length() == 7 ) {
            bankIcon.setVisibility( View.VISIBLE );
            if( bankNoticeLayout != null ) {
                try {
                    // parseInt fails on non-digit text, which skips the notice; six digits always
                    // fit in an int.
                    Integer.parseInt(cardNumberField.getText().toString().replace("-", ""));
                    if (registeredBanks.get(cardNumberField.getText().toString().replace("-", "")) == null) {
                        bankNoticeLayout.setVisibility(View.VISIBLE);
                    }
                }
                catch(Exception ignored){
                }
            }
            try {
                // An unknown prefix yields null from the map, and unboxing it to int throws, so
                // the catch shows the default logo.
                bankIcon.setImageResource(bankPrefixes.get(cardNumberField.getText().toString().replace("-","")));
            } catch (Exception e) {
                bankIcon.setImageResource(R.drawable.default_bank_pec);
            }
        }
        else if( cardNumberField.getText().toString().length() < 7 ){
            bankIcon.setVisibility( View.INVISIBLE );
            if( bankNoticeLayout != null ) {
                bankNoticeLayout.setVisibility(View.GONE);
            }
        }
        // An insertion not made by the watcher itself.
        if( before < count && !isSelfEditing ) {
            // Typing the fourth digit of a group lands at index 3, 8 or 13; the dash then goes at
            // 4, 9 or 14.
            if( ( start == 3 ) || ( start == 8 ) || ( start == 13 ) ) {
                formattedText = s.toString();
                insertDashAfter = true;
            }
            else if( start >= 19 ) {
                formattedText = s.toString();
                truncateLong = true;
            }
        }
        else if ((start == 4) || (start == 9) || (start == 14) ) {
            formattedText = s.toString();
            deleteDashPending = true;
        }
    }

}
