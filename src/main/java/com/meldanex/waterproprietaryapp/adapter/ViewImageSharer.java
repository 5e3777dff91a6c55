package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Draws a list row into a bitmap, adds it to the device's images and offers it to the apps that
 * can share an image.
 */
class ViewImageSharer {

    static void share(Context context, View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        context.startActivity(Intent.createChooser(intent, null));
    }
}
