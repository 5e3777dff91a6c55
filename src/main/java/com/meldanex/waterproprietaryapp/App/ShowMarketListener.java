package com.meldanex.waterproprietaryapp.App;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.meldanex.waterproprietaryapp.dialog.AlertDialog2;

class ShowMarketListener implements AlertDialog2.NeutralListener {
    final String url;
    final UpdateResponseHandler parent;

    ShowMarketListener(UpdateResponseHandler updateResponseHandler, String str) {
        this.parent = updateResponseHandler;
        this.url = str;
    }

    @Override // com.meldanex.waterproprietaryapp.dialog.AlertDialog2.NeutralListener
    public void onClick(AlertDialog2 alertDialog2) {
        try {
            // Tries the store page for this package first.
            this.parent.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.parent.context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Falls back to the URL when no store app handles the market link; a failure in this
            // fallback is not caught.
            this.parent.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
        }
    }
}
