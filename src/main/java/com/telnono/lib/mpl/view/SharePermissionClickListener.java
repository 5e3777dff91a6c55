/*
 * On click, shares a screenshot of the dialog's sharing layout through
 * CardEntryFragment.shareScreenshot. On API 23 and later it first checks write access to external
 * storage. If that is missing, it asks for read and write access, and that click shares nothing.
 */
package com.telnono.lib.mpl.view;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;

import sdk.pay.card.core.R;

final class SharePermissionClickListener implements View.OnClickListener {


    private CardEntryFragment host;
    private Dialog dialog;



    SharePermissionClickListener(CardEntryFragment host, Dialog dialog) {
        super();

        this.host = host;
        this.dialog = dialog;
    }



    @Override
    public final void onClick(View v) {

        // Looked up and stored on host before the permission check, so it is set even when the
        // click stops at a permission request.
        host.sharingLayout = (LinearLayout)dialog.findViewById(R.id.sharing_layout);

            // Storage access is requested first; sharing only runs once it is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below API 23 these permissions are granted at install time, so sharing proceeds
                // without the check.
                if (host.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(host.activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},1);
                    // Request code 1 identifies this request in the activity's permission result
                    // callback.
                    return;
                }
            }

            CardEntryFragment.shareScreenshot(host.activity, host.sharingLayout);
    }

}
