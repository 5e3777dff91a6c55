/*
 * Swaps two layouts on click, hiding the one passed as hidden and showing the one passed as shown;
 * the popup's close button uses it to go from the image back to the details.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.view.View;
import android.widget.LinearLayout;

class ShowPopupHolderListener implements View.OnClickListener {

    final MyRequestAdapter owner;

    final LinearLayout shownLayout;
    final LinearLayout hiddenLayout;

    ShowPopupHolderListener(MyRequestAdapter caller,
                            LinearLayout hidden,
                            LinearLayout shown) {
        this.owner = caller;
        this.hiddenLayout = hidden;
        this.shownLayout = shown;
    }

    @Override
    public void onClick(View v) {
        hiddenLayout.setVisibility(View.GONE);
        shownLayout.setVisibility(View.VISIBLE);
    }
}
