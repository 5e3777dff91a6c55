/*
 * Moves the dialog from card entry to the next pager page, carrying over the source card number
 * and the bank logo shown for it.
 */
package com.telnono.lib.mpl.view;

import android.view.View;

final class ShowSummaryClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    ShowSummaryClickListener( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    /**
     * Copies the source card number to the summary page, fills the keyboard's dates, then moves
     * the pager to the next page.
     */
    @Override
    public final void onClick(View view) {
        dialog.panInput.setText(dialog.sourcePanInput.getText());
        View layout;
        int visibility;
        // tspLayout is shown when the card was typed and hidden when a suggestion was picked; both
        // branches act on the same layout.
        if( !dialog.suggestionPicked ) {
            layout = dialog.tspLayout;
            visibility = View.VISIBLE;
        }
        else{
            layout = dialog.tspLayout;
            visibility = View.GONE;
        }
        layout.setVisibility( visibility );
        // Skipped when sourceDescription is empty, as the clear and dropdown listeners leave it;
        // otherwise sourceDescription feeds setMonthF and destDescription feeds setYearF.
        if( !dialog.sourceDescription.equals("") ) {
            dialog.keyboard.setMonthF(dialog.sourceDescription);
            dialog.keyboard.setYearF(dialog.destDescription);
        }
        dialog.bankImage.setImageDrawable( dialog.sourceBankImage.getDrawable() );
        // Advances one page from the current one, e.g. from 0 to 1.
        int i = dialog.viewPager.getCurrentItem() + 1;
        dialog.viewPager.setCurrentItem( i );
    }
}
