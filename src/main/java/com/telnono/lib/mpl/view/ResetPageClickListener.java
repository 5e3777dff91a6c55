/*
 * On click, returns the dialog's pager to its first page, hides the back button, and calls
 * release() on the PaymentClient instance for the dialog's context.
 */
package com.telnono.lib.mpl.view;

import android.view.View;

import app.card.payment.PaymentClient;

final class ResetPageClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    ResetPageClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        dialog.viewPager.setCurrentItem( 0 );
        dialog.backButton.setVisibility( View.INVISIBLE );
        PaymentClient.getInstance( dialog.context ).release();
    }
}
