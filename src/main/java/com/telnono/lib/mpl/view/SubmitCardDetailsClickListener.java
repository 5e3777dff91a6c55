/*
 * Validates the expiry, CVV2 and PIN2 read from the dialog's keyboard, then builds and submits a
 * CardPaymentRequest with the dialog as callback. The card number, PIN2, nonce, CVV2 and expiry go
 * into a JSON object that is RSA-encrypted with the key from dialog.cardData and set as the
 * request's encrypted data. Before the call the keyboard and pay button are disabled and the
 * progress bar is shown.
 */
package com.telnono.lib.mpl.view;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import app.card.payment.PaymentClient;
import com.telnono.lib.mpl.core.crypto.RsaUtil;
import com.telnono.lib.mpl.model.data.CardPaymentRequest;
import com.telnono.lib.mpl.model.data.PanStore;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitCardDetailsClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    SubmitCardDetailsClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        String expYear = dialog.keyboard.getExpYear();
        String expMonth = dialog.keyboard.getExpMonth();
        String cvv2 = dialog.keyboard.getCvv2();
        String pin2 = dialog.keyboard.getPin2();
        if( !expYear.equals("") && !expMonth.equals("") && !cvv2.equals("") && !pin2.equals("") ) {
            // The month must lie in 1..12, so "13" or "00" shows the toast; the year gets only the
            // non-empty check.
            if( (Integer.parseInt( expMonth ) > 12) || Integer.parseInt( expMonth ) <= 0 ) {
                Toast.makeText(dialog.context, "لطفا تاریخ انقضا کارت را صحیح وارد کنید", Toast.LENGTH_SHORT).show();
            }
            else {
                CardPaymentRequest request = new CardPaymentRequest();
                // A picked suggestion also sends selectedCardNumber as the source card; the PAN is
                // in the encrypted data either way.
                if( dialog.suggestionPicked) {
                    request.setSourceCard(dialog.selectedCardNumber);
                }
                request.setSessionToken( dialog.amount );
                request.setTspEnabled( dialog.tspCheckBox.isChecked() );
                JSONObject cardData = new JSONObject();
                try {
                    cardData.put("PAN", dialog.sourcePanInput.getText().toString().replace("-", ""));
                    // The same dash-free number, e.g. "1234-5678-9012-3456" as "1234567890123456",
                    // is stored in PanStore before submitting.
                    PanStore.getInstance().setPan( dialog.sourcePanInput.getText().toString().replace("-", "") );
                    cardData.put("PIN2", pin2);
                    cardData.put("N", dialog.cardData.getNonce());
                    cardData.put("CV", cvv2);
                    cardData.put("ExpY", expYear);
                    cardData.put("ExpM", expMonth);
                }
                catch( JSONException jsonException ) {
                    // A JSONException only prints its trace; encryption then goes ahead with the
                    // keys already added.
                    jsonException.printStackTrace();
                }
                // encrypt the card data with the server's RSA public key
                HashMap<String, String> publicKey = RsaUtil.parsePublicKey( dialog.cardData.getPublicKey() );
                new RsaUtil();
                // Takes the "Modulus" and "Exponent" entries of the parsed key map and encrypts
                // the JSON text with them.
                String encryptedData = RsaUtil.encrypt( cardData.toString(), publicKey.get("Modulus"), publicKey.get("Exponent") );
                request.setEncryptedData( encryptedData );
                dialog.keyboard.setEnabled( false );
                dialog.payButton.setText("شکیبا باشید");
                dialog.payButton.setEnabled( false );
                dialog.progressBar.setVisibility( View.VISIBLE );
                // The dialog is passed as the result callback.
                PaymentClient.getInstance( dialog.context ).submitPayment( request, dialog );
            }
        }
        else {
            // Reached when any of the four keyboard values is empty.
            Toast.makeText(dialog.context, "لطفا اطلاعات را کامل وارد کنید", Toast.LENGTH_SHORT).show();
        }
    }
}
