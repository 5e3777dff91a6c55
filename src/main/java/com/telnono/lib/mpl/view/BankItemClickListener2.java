/*
 * Fills the card-entry form when a saved card is tapped in the list. The card at the tapped
 * position in host.savedCards supplies the token, the displayed number and the expiry, and its
 * first six digits pick the bank icon. The choice is recorded in the static
 * CardEntryFragment.cardToken and cardSelected flags, which other listeners clear, and in
 * host.selectedCardIndex.
 */
package com.telnono.lib.mpl.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import sdk.pay.card.core.R;

final class BankItemClickListener2 implements AdapterView.OnItemClickListener {

    private CardEntryFragment host;

    private ImageView imageView;

    BankItemClickListener2(CardEntryFragment host, ImageView imageView) {
        super();
        this.host = host;
        this.imageView = imageView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int pos, long row) {
        CardEntryFragment.cardToken = host.savedCards.get(pos).getId();
        CardEntryFragment.cardSelected = true;
        host.cardHintView.setVisibility(View.GONE);
        host.cardNumberView.setText(host.savedCards.get(pos).getDisplayNumber());
        // Only the month is checked; the year is copied whenever the month is non-null, and a null
        // month blanks both fields so values from an earlier pick don't remain.
        if (host.savedCards.get(pos).getExpiryMonth() != null) {
            host.keyboardView.setMonthF(host.savedCards.get(pos).getExpiryMonth());
            host.keyboardView.setYearF(host.savedCards.get(pos).getExpiryYear());
        } else {
            host.keyboardView.setMonthF("");
            host.keyboardView.setYearF("");
        }
        this.imageView.setVisibility(View.VISIBLE);

        // The bank icon is looked up by the first six digits of the card number.
        try {
            // Card number "123456789012" looks up "123456". A null or shorter number, or a prefix
            // missing from bankIcons (intValue on null), throws and falls back to the default
            // icon; such a failure also skips the specialBins check.
            this.imageView.setImageResource(host.bankIcons.get(host.savedCards.get(pos).getCardNumber().substring(0, 6)).intValue());
            if (host.specialBins.contains(host.savedCards.get(pos).getCardNumber().substring(0, 6))) {
                host.keyboardView.applySpecialBin();
            }
        } catch (Exception e) {
            this.imageView.setImageResource(R.drawable.default_bank_pec);
        }

        // The focus and dropdown listeners reset this to -1 when they clear the selection.
        host.selectedCardIndex = pos;
        CardEntryFragment.cardSelected = true;
        host.cardHintView.setVisibility(View.GONE);
    }
}
