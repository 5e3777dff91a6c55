/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (com.theartofdev.edmodo:android-
 * image-cropper, which no registry here serves). Shows the source image in a CropImageView; the
 * crop menu button saves the window's part to a file in the cache dir in the chosen format and
 * quality and returns its file Uri under CROP_IMAGE_EXTRA_RESULT with RESULT_OK.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {

    private static final int MAX_SIDE = 2048;

    private CropImageView cropImageView;
    private Bundle options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) options = new Bundle();
        Bitmap bitmap = source == null ? null : decode(source);
        if (bitmap == null) {
            finish();
            return;
        }
        cropImageView = new CropImageView(this);
        cropImageView.setOptions(CropImageView.Guidelines.valueOf(options.getString(CropImage.GUIDELINES, "OFF")),
                options.getBoolean(CropImage.OVERLAY, true), options.getBoolean(CropImage.MULTI_TOUCH),
                options.getFloat(CropImage.PADDING, 0.1f), options.getBoolean(CropImage.FIXED),
                options.getInt(CropImage.ASPECT_X, 1), options.getInt(CropImage.ASPECT_Y, 1));
        cropImageView.setImageBitmap(bitmap);
        setContentView(cropImageView);
        CharSequence title = options.getCharSequence(CropImage.TITLE);
        if (title != null) setTitle(title);
    }

    /** Decodes the image at most MAX_SIDE pixels on its longer side. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_SIDE) {
                opts.inSampleSize *= 2;
            }
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Offers one crop item only; the library's menu also has rotate and flip items.
        MenuItem crop = menu.add(Menu.NONE, 1, Menu.NONE, android.R.string.ok);
        if (options.getInt(CropImage.ICON) != 0) crop.setIcon(options.getInt(CropImage.ICON));
        crop.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) return super.onOptionsItemSelected(item);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(options.getString(CropImage.FORMAT, "JPEG"));
        try {
            File file = File.createTempFile("cropped", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg", getCacheDir());
            OutputStream out = new FileOutputStream(file);
            cropImageView.getCroppedImage().compress(format, options.getInt(CropImage.QUALITY, 90), out);
            out.close();
            // Carries only the output Uri; the library's result also holds the original Uri, the
            // crop rectangle and the rotation.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            // A failed write returns RESULT_CANCELED with no data; the library returns its own
            // error result code with the exception in the result.
            setResult(RESULT_CANCELED);
        }
        finish();
        return true;
    }
}
