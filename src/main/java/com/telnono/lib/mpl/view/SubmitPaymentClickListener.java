package com.telnono.lib.mpl.view;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import app.card.payment.PaymentClient;
import com.telnono.lib.mpl.core.crypto.RsaUtil;
import com.telnono.lib.mpl.model.data.CardTransferRequest;

import org.json.JSONObject;

/**
 * Validates the transfer form, encrypts the card data and sends the transfer request. The dialog
 * receives the response.
 */
final class SubmitPaymentClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    SubmitPaymentClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        String str1 = dialog.sourcePanInput.getText().toString().replace("-", "");
        String str2 = dialog.destPanInput.getText().toString().replace("-", "");
        String str3 = dialog.amountInput.getText().toString().replace(",", "");
        int i1;
        int i2;
        // The 16-digit check is skipped for the source when suggestionPicked is set and for the
        // destination when destCleared is set. The amount check uses the text with commas
        // removed.
        if( ((str1.length() != 16) && (!dialog.suggestionPicked)) || ((str2.length() != 16) && (!dialog.destCleared)) || (str3.length() <= 0) ) {
            Toast.makeText(dialog.context, "لطفا اطلاعات را کامل وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // With at most eight digits the amount is at most 99,999,999, which stays within int range
        // for the parseInt calls below.
        if( str3.length() > 8 ) {
            Toast.makeText(dialog.context, "لطفا مبلغ وارد شده را تصحیح کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // minimum and maximum allowed amount for the source card
        if( dialog.suggestionPicked ) {
            i1 = dialog.bankId;
            i2 = dialog.bankCode;
        }
        else {
            i2 = 30000000;
            // Both limits are looked up by the six-digit source prefix. If either lookup fails,
            // the limits fall back to 10,000 and 30,000,000.
            try {
                i1 = dialog.cardData.getMinAmounts().get(str1.substring(0, 6)).intValue();
                i2 = dialog.cardData.getMaxAmounts().get(str1.substring(0, 6)).intValue();
            }
            catch( Exception ignored ) {
                i1 = 10000;
            }
        }
        if( Integer.parseInt( str3 ) < i1 ) {
            Toast.makeText(dialog.context, "مبلغ وارد شده کمتر از حد مجاز است", Toast.LENGTH_SHORT).show();
            return;
        }
        if( Integer.parseInt( str3 ) > i2 ) {
            Toast.makeText(dialog.context, "مبلغ وارد شده بیش از حد مجاز است", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put( "P", str1 );
            localJSONObject.put( "D", str2 );
            localJSONObject.put( "A", Integer.parseInt( str3 ) );
            // P2, C, Y and M are always sent as empty strings here.
            localJSONObject.put( "P2", "" );
            localJSONObject.put( "C", "" );
            localJSONObject.put( "Y", "" );
            localJSONObject.put( "M", "" );
        }
        catch (Exception e ) {
            e.printStackTrace();
        }
        // encrypt the card data with the server's RSA public key
        HashMap<String, String> localHashMap = RsaUtil.parsePublicKey(dialog.cardData.getPublicKey());
        new RsaUtil();
        String str4 = RsaUtil.encrypt(localJSONObject.toString(), localHashMap.get("Modulus"), localHashMap.get("Exponent"));
        CardTransferRequest localRequest = new CardTransferRequest();
        localRequest.setSessionToken( dialog.amount );
        localRequest.setEncryptedData( str4 );
        if( dialog.suggestionPicked ) {
            localRequest.setSourceCard( dialog.selectedCardNumber );
        }
        if( dialog.destCleared ) {
            localRequest.setDestinationCard( dialog.selectedPan );
        }
        // The inputs stay disabled while the request is pending, which prevents a second submit.
        dialog.inquiryButton.setEnabled(false);
        dialog.amountInput.setEnabled(false);
        dialog.sourcePanInput.setEnabled(false);
        dialog.destPanInput.setEnabled(false);
        dialog.inquiryButton.setText("شکیبا باشید");
        dialog.exitButton.setVisibility(View.GONE);
        dialog.progressBar.setVisibility(View.VISIBLE);
        PaymentClient.getInstance(dialog.context).transferCard( localRequest, dialog );
    }
}
