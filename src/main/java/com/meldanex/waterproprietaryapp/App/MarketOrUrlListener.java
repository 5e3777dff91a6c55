package com.meldanex.waterproprietaryapp.App;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldanex.waterproprietaryapp.dialog.AlertDialog2;

class MarketOrUrlListener implements AlertDialog2.NeutralListener {

    final UpdateResponseHandler owner;
    final String url;
    MarketOrUrlListener(UpdateResponseHandler owner, final String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(AlertDialog2 confirmDialog) {
        Context context = owner.context;
        String marketUri = "market://details?id=" + owner.context.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUri));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
