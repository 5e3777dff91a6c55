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

/**
 * Validates the expiry, CVV2 and PIN2 entries, encrypts them with the card number and nonce, and
 * submits the payment.
 */
final class SubmitCardDetailsClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    SubmitCardDetailsClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        String str1 = dialog.keyboard.getExpYear();
        String str2 = dialog.keyboard.getExpMonth();
        String str3 = dialog.keyboard.getCvv2();
        String str4 = dialog.keyboard.getPin2();
        // All four entries must be non-empty, otherwise only the "incomplete" toast is shown.
        if( !str1.equals("") && !str2.equals("") && !str3.equals("") && !str4.equals("") ) {
            // The month must be from 1 to 12. For example, 0 and 13 are rejected.
            if( (Integer.parseInt( str2 ) > 12) || Integer.parseInt( str2 ) <= 0 ) {
                Toast.makeText(dialog.context, "لطفا تاریخ انقضا کارت را صحیح وارد کنید", Toast.LENGTH_SHORT).show();
            }
            else {
                CardPaymentRequest localRequest = new CardPaymentRequest();
                if( dialog.suggestionPicked) {
                    localRequest.setSourceCard(dialog.selectedCardNumber);
                }
                localRequest.setSessionToken( dialog.amount );
                localRequest.setTspEnabled( dialog.tspCheckBox.isChecked() );
                JSONObject localJSONObject = new JSONObject();
                try {
                    localJSONObject.put("PAN", dialog.sourcePanInput.getText().toString().replace("-", ""));
                    // The dashless PAN is stored in PanStore before the request is sent.
                    PanStore.getInstance().setPan( dialog.sourcePanInput.getText().toString().replace("-", "") );
                    localJSONObject.put("PIN2", str4);
                    localJSONObject.put("N", dialog.cardData.getNonce());
                    localJSONObject.put("CV", str3);
                    localJSONObject.put("ExpY", str1);
                    localJSONObject.put("ExpM", str2);
                }
                catch( JSONException localJSONException ) {
                    localJSONException.printStackTrace();
                }
                // encrypt the card data with the server's RSA public key
                HashMap<String, String> localHashMap = RsaUtil.parsePublicKey( dialog.cardData.getPublicKey() );
                new RsaUtil();
                String str5 = RsaUtil.encrypt( localJSONObject.toString(), localHashMap.get("Modulus"), localHashMap.get("Exponent") );
                localRequest.setEncryptedData( str5 );
                // The keyboard and pay button stay disabled until the dialog handles the response,
                // which prevents a second submit.
                dialog.keyboard.setEnabled( false );
                dialog.payButton.setText("شکیبا باشید");
                dialog.payButton.setEnabled( false );
                dialog.progressBar.setVisibility( View.VISIBLE );
                PaymentClient.getInstance( dialog.context ).submitPayment( localRequest, dialog );
            }
        }
        else {
            Toast.makeText(dialog.context, "لطفا اطلاعات را کامل وارد کنید", Toast.LENGTH_SHORT).show();
        }
    }
}
