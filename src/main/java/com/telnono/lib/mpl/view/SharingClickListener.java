/*
 * On click, finds the sharing layout inside the given dialog and stores it in the fragment's
 * sharingLayout. It then shares a screenshot of that layout through the fragment's activity, first
 * asking for storage permissions when they are needed.
 */
package com.telnono.lib.mpl.view;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;

import app.card.payment.sdk.IdResources;

final class SharingClickListener implements View.OnClickListener {

    private Dialog dialog1 ;
    private CardEntryFragment cardEntry;

    SharingClickListener(CardEntryFragment cardEntry, Dialog dialog) {
        this.cardEntry = cardEntry;
        dialog1 = dialog ;
    }

    @Override
    public final void onClick(View view) {

        cardEntry.sharingLayout = (LinearLayout) dialog1.findViewById(IdResources.sharing_layout);
        // The runtime check applies only from Android M on, and earlier versions share at once.
        // Read and write storage are both requested with request code 1, and sharing then depends
        // on the activity's permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cardEntry.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(cardEntry.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else
            CardEntryFragment.shareScreenshot(cardEntry.activity, cardEntry.sharingLayout);
    }
}
