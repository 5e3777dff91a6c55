/*
 * Requests storage-read, camera and storage-write permissions for a button row in the service
 * form, using a request code that depends on the row's subtitle, and then hides the keyboard.
 */
package com.meldanex.waterproprietaryapp;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionRequestClickListener implements View.OnClickListener{
    final ServiceFormAdapter parent ;
    final int position;
    PermissionRequestClickListener(ServiceFormAdapter serviceFormAdapter, int pos) {
        parent = serviceFormAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // the request code tells which document type asked for the permissions
        switch (((ButtonFormItem) parent.items.get(position)).subtitle) {
            // Codes map BC to 0, NC to 1, NB to 2, CL to 3, LF to 4 and CD to 5, so the permission
            // result handler must use the same numbering; any other subtitle requests nothing.
            case "BC":
                ActivityCompat.requestPermissions((ServiceActivity) parent.context,permissions,0);
                break;
            case "NC":
                ActivityCompat.requestPermissions((ServiceActivity) parent.context,permissions,1);
                break;
            case "NB":
                ActivityCompat.requestPermissions((ServiceActivity) parent.context,permissions,2);
                break;
            case "CL":
                ActivityCompat.requestPermissions((ServiceActivity) parent.context,permissions,3);
                break;
            case "LF":
                ActivityCompat.requestPermissions((ServiceActivity) parent.context,permissions,4);
                break;
            case "CD":
                ActivityCompat.requestPermissions((ServiceActivity) parent.context,permissions,5);
                break;
        }
        // Runs for every subtitle; a null subtitle makes the string switch throw before this line
        // is reached.
        ServiceFormAdapter.hideKeyboard((ServiceActivity) parent.context);
    }
}
