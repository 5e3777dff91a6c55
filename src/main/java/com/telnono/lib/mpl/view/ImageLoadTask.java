/*
 * Downloads an image on a background thread and shows it in the given ImageView. doInBackground
 * takes the first parameter as a URL string, opens it and decodes the stream into a Bitmap.
 * onPostExecute then sets that Bitmap on the UI thread.
 */
package com.telnono.lib.mpl.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

final class ImageLoadTask extends AsyncTask {

    private ImageView imageView;

    public ImageLoadTask(ImageView imageView) {
        super();
        this.imageView = imageView;
    }


    private static Bitmap loadBitmap(String... urls) {
        Bitmap bmp = null;
        Log.d("SSSSS", "HERE!!!!!!");
        // Only the first URL is used; execute must receive at least one String or this index
        // fails.
        String url = urls[0];
        bmp = null;

        try {
            URL ulrn = new URL(url);
            InputStream stream = ulrn.openStream();
            bmp = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmp;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadBitmap((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object o) {
        Bitmap result = (Bitmap) o;
        this.imageView.setImageBitmap(result);
    }

}
