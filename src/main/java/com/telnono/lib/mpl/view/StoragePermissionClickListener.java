/*
 * On click, shares a screenshot of the CardToCardDialog's sharing layout through its owner
 * activity. On Android M and later, if write permission is missing, it first asks for read and
 * write storage with request code 1, which CardToCardInitiator.onRequestPermissionsResult answers
 * by sharing the payment dialog's layout.
 */
package com.telnono.lib.mpl.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class StoragePermissionClickListener implements View.OnClickListener {

    private CardToCardDialog dialog;

    StoragePermissionClickListener(CardToCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.dialog.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.dialog.ownerActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else
            CardToCardDialog.shareScreenshot(this.dialog.ownerActivity, this.dialog.sharingLayout);
    }


}
