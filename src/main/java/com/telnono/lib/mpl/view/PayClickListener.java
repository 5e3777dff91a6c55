/*
 * Ends the transfer with a stored PaymentResult by passing its enData, message and status to
 * finishWithResult. The dialog's context must implement ResultListener, or the cast in onClick
 * throws a ClassCastException.
 */
package com.telnono.lib.mpl.view;

import android.view.View;

import app.card.payment.sdk.client.callback.ResultListener;
import com.telnono.lib.mpl.data.model.PaymentResult;

final class PayClickListener implements View.OnClickListener {


    private PaymentResult result;
    private CardToCardDialog dialog;

    PayClickListener(CardToCardDialog dialog, PaymentResult result) {
        this.dialog=dialog;
        this.result=result;

    }

    @Override
    public final void onClick(View view) {
        ResultListener resultListener = (ResultListener)this.dialog.context ;
        resultListener.finishWithResult(result.getEnData(),result
                .getMessage(),result.getStatus());

    }
}
