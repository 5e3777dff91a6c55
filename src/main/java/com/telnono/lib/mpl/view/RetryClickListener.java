/*
 * On click, removes the pending scrollRunnable from the dialog's handler so it cannot run later,
 * then finishes through ResultListener with code 201.
 */
package com.telnono.lib.mpl.view;

import android.view.View;

import app.card.payment.sdk.client.callback.ResultListener;

final class RetryClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    RetryClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        dialog.handler.removeCallbacks( dialog.scrollRunnable );
        ( (ResultListener) dialog.context).finishWithResult( null, null, 201 );
    }
}
