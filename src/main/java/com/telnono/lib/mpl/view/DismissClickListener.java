/*
 * On click, casts the dialog's context to ResultListener and calls finishWithResult with two nulls
 * and code 201; the context must implement that interface or the cast throws.
 */
package com.telnono.lib.mpl.view;

import android.view.View;

import app.card.payment.sdk.client.callback.ResultListener;

final class DismissClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    DismissClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        ( (ResultListener) dialog.context).finishWithResult( null, null, 201 );
    }
}
