/*
 * Helpers that turn bitmaps into image data. combineBitmaps stacks picked images into one centered
 * column. saveBitmapToFile writes a bitmap as a full-quality JPEG to a fixed file on external
 * storage. drawableToJpegBytes encodes a drawable's bitmap as JPEG bytes for the upload request.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BitmapUtils {
    /**
     * Both loops skip index 0, where the activity keeps its add icon. Canvas width is the widest
     * remaining image, and height is their summed heights plus 50 px for every list entry.
     * Example: the icon plus images of 100x80 and 60x40 give a 100x270 canvas, with the first
     * image drawn at (0,0) and the second at (20,130). With only index 0 present the width stays
     * 0, which Bitmap.createBitmap rejects with an exception.
     */
    public static  Bitmap combineBitmaps(List<Bitmap> bitmaps) {
        int w =0, h = 0;

        // Get max bitmap width (we need to draw vertically
        // see below
        for (int i = 1; i < bitmaps.size(); i++) {
            if (bitmaps.get(i).getWidth() > w) {
                w = bitmaps.get(i).getWidth();
            }
            h+=bitmaps.get(i).getHeight();
        }

        // create a bitmap for the result
        Bitmap result = Bitmap.createBitmap(w, h+bitmaps.size()*50, Bitmap.Config.ARGB_8888);

        // create a canvas to draw bitmaps
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        int heightTrack =0;

        for (int i = 1; i < bitmaps.size(); i++) {

            //Calculating x coordinate of selected image to centralize it
            int x = (w-bitmaps.get(i).getWidth())/2;

            canvas.drawBitmap(bitmaps.get(i),x, heightTrack, paint);

            // make sure we start each bitmap at the bottom of the
            // previous bitmap
            heightTrack = heightTrack + bitmaps.get(i).getHeight()+50;
        }

        return result;
    }

    public static File saveBitmapToFile(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // The path never changes, so each call overwrites the previous image: createNewFile does
        // nothing if the file exists, and FileOutputStream truncates it.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "testimage.jpg");
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(stream.toByteArray());
        } finally {
            fos.close();
        }

        return file;
    }

    public static byte [] drawableToJpegBytes(Context context, Drawable drawable){
        // The cast throws ClassCastException unless the drawable wraps a bitmap, as one set
        // through ImageView.setImageBitmap does.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] jpegByteArray = byteArrayOutputStream.toByteArray();
        return jpegByteArray;
    }
}
