/*
 * Reacts to a tap on the bank list of a CardToCardDialog: the entry at the tapped position
 * supplies selectedPan, the name shown in destPanInput and the bank logo. It also sets
 * destCleared, so the next click handled by PasswordFieldClickListener empties the field.
 */
package com.telnono.lib.mpl.view;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import app.card.payment.sdk.DrawableResources;

final class BankItemClickListener implements AdapterView.OnItemClickListener {

    private CardToCardDialog dialog;

    BankItemClickListener(CardToCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.dialog.selectedPan = this.dialog.cardData.getBankList().get(i).getPan();
        dialog.destCleared = true;
        dialog.destPanInput.setText(this.dialog.cardData.getBankList().get(i).getName());
        dialog.destBankImage.setVisibility(View.VISIBLE);
        try {
            // The logo key is the first six characters of the entry's prefix; a shorter prefix or
            // any other exception here shows the default bank logo instead.
            dialog.destBankImage.setImageResource(this.dialog.bankLogos.get(this.dialog.cardData.getBankList().get(i).getPrefix().substring(0, 6)));
        } catch (Exception e) {
            dialog.destBankImage.setImageResource(DrawableResources.default_bank_pec);

        }
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
