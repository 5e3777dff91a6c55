/*
 * Validates a card-to-card transfer from the dialog's source card, destination card and amount
 * fields, then RSA-encrypts the transfer data and sends a CardTransferRequest through
 * PaymentClient with the dialog as callback. Checks run in order: card lengths and a non-empty
 * amount, at most 8 digits, then the minimum and maximum amounts. Each failure shows a toast and
 * returns before anything is sent. On success, the inputs and the inquiry button are disabled and
 * the progress bar is shown.
 */
package com.telnono.lib.mpl.view;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import app.card.payment.PaymentClient;
import com.telnono.lib.mpl.core.crypto.RsaUtil;
import com.telnono.lib.mpl.model.data.CardTransferRequest;

import org.json.JSONObject;

final class SubmitPaymentClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    SubmitPaymentClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        String sourcePan = dialog.sourcePanInput.getText().toString().replace("-", "");
        String destPan = dialog.destPanInput.getText().toString().replace("-", "");
        // Commas are removed, so "1,500,000" becomes "1500000" for the checks below.
        String amount = dialog.amountInput.getText().toString().replace(",", "");
        int minAmount;
        int maxAmount;
        // The 16-digit check is skipped for the source when suggestionPicked is set and for the
        // destination when destCleared is set. The amount check uses the text with commas
        // removed.
        if( ((sourcePan.length() != 16) && (!dialog.suggestionPicked)) || ((destPan.length() != 16) && (!dialog.destCleared)) || (amount.length() <= 0) ) {
            Toast.makeText(dialog.context, "لطفا اطلاعات را کامل وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Capping at 8 digits keeps the largest value, 99999999, within int range for parseInt
        // below.
        if( amount.length() > 8 ) {
            Toast.makeText(dialog.context, "لطفا مبلغ وارد شده را تصحیح کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // minimum and maximum allowed amount for the source card
        if( dialog.suggestionPicked ) {
            // A picked suggestion uses the limits the dialog holds for it.
            minAmount = dialog.minAmount;
            maxAmount = dialog.maxAmount;
        }
        else {
            // A typed card starts with a 30000000 maximum and looks up limits by its first six
            // digits in cardData.
            maxAmount = 30000000;
            try {
                // sourcePan has 16 digits here, because the length check above applies when
                // suggestionPicked is false, so the six-digit prefix always exists.
                minAmount = dialog.cardData.getMinAmounts().get(sourcePan.substring(0, 6)).intValue();
                maxAmount = dialog.cardData.getMaxAmounts().get(sourcePan.substring(0, 6)).intValue();
            }
            catch( Exception ignored ) {
                // An unknown prefix gives null, and intValue() throws on it; whichever lookup
                // fails, the result is a minimum of 10000 and a maximum of 30000000, because a
                // maximum lookup that throws never assigns.
                minAmount = 10000;
            }
        }
        // With limits 10000 to 30000000, "5000" is rejected as too low and "40000000" as too high.
        if( Integer.parseInt( amount ) < minAmount ) {
            Toast.makeText(dialog.context, "مبلغ وارد شده کمتر از حد مجاز است", Toast.LENGTH_SHORT).show();
            return;
        }
        if( Integer.parseInt( amount ) > maxAmount ) {
            Toast.makeText(dialog.context, "مبلغ وارد شده بیش از حد مجاز است", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject transferData = new JSONObject();
        try {
            transferData.put( "P", sourcePan );
            transferData.put( "D", destPan );
            transferData.put( "A", Integer.parseInt( amount ) );
            // P2, C, Y and M are sent as empty strings alongside the source (P), destination (D)
            // and amount (A).
            transferData.put( "P2", "" );
            transferData.put( "C", "" );
            transferData.put( "Y", "" );
            transferData.put( "M", "" );
        }
        catch (Exception e ) {
            e.printStackTrace();
        }
        // encrypt the card data with the server's RSA public key
        HashMap<String, String> publicKey = RsaUtil.parsePublicKey(dialog.cardData.getPublicKey());
        new RsaUtil();
        String encryptedData = RsaUtil.encrypt(transferData.toString(), publicKey.get("Modulus"), publicKey.get("Exponent"));
        CardTransferRequest request = new CardTransferRequest();
        // As in the card details submit, dialog.amount fills the session token.
        request.setSessionToken( dialog.amount );
        request.setEncryptedData( encryptedData );
        // A picked source or destination suggestion also sends its stored number,
        // selectedCardNumber or selectedPan, next to the encrypted fields.
        if( dialog.suggestionPicked ) {
            request.setSourceCard( dialog.selectedCardNumber );
        }
        if( dialog.destCleared ) {
            request.setDestinationCard( dialog.selectedPan );
        }
        // All inputs and the inquiry button are locked and the exit button is hidden while the
        // request runs.
        dialog.inquiryButton.setEnabled(false);
        dialog.amountInput.setEnabled(false);
        dialog.sourcePanInput.setEnabled(false);
        dialog.destPanInput.setEnabled(false);
        dialog.inquiryButton.setText("شکیبا باشید");
        dialog.exitButton.setVisibility(View.GONE);
        dialog.progressBar.setVisibility(View.VISIBLE);
        // The dialog receives the transfer result as callback.
        PaymentClient.getInstance(dialog.context).transferCard( request, dialog );
    }
}
