/*
 * Lets the user pick images, combines them into one picture and uploads it to the picture service.
 * On creation it opens a multi-image selector. On return it decodes the chosen files at reduced
 * size, stacks them into one bitmap, writes and compresses that to a file, and shows it in
 * imageView. A second path crops a single image to a square instead. Both paths post a task one
 * second later that ensures an access token and then calls uploadImage. The upload's Volley
 * listeners dismiss the shared progress dialog and close the screen.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.AppController;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.RegistrationHelper;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;
import com.meldanex.waterproprietaryapp.multiple_images_selector.ImagesSelectorActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class UploadImageMine extends AppCompatActivity {

    /**
     * Passed as the selector's initial selection and replaced by the selector's results.
     */
    public ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * type comes from the launching intent and is sent with the upload and returned to the caller;
     * picUrl is filled only by UploadResponseListener.
     */
    String url, picUrl, type;
    /**
     * Set by the ready-upload tasks only when no access token exists.
     */
    RegistrationHelper authHelper;
    /**
     * Created in code instead of from the layout; it holds the bitmap that ImageUploadRequest
     * encodes as the Picture part.
     */
    ImageView imageView;

    static final String TAG = UploadImageMine.class.getSimpleName();

    /**
     * Launches the cropper with a fixed 1:1 square, no initial window padding and JPEG output at
     * quality 75; its result comes back with request code 203.
     */
    private void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setAutoZoomEnabled(false);
        builder.setActivityTitle("Crop Image");
        builder.setCropMenuCropButtonIcon(R.drawable.ic_check);
        builder.setMultiTouchEnabled(true);
        builder.setInitialCropWindowPaddingRatio(0.0f);
        builder.setFixAspectRatio(true);
        builder.setAspectRatio(1, 1);
        builder.setOutputCompressQuality(75);
        builder.setOutputCompressFormat(Bitmap.CompressFormat.JPEG);
        builder.setShowCropOverlay(true);
        builder.start(this);
    }

    private void openImageSelector() {
        Fresco.initialize(getApplicationContext());

        Intent intent = new Intent(UploadImageMine.this, ImagesSelectorActivity.class);

        //maximum number of images to select
        intent.putExtra("selector_max_image_number", 20);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", selectedImagePaths);

        // Request code 123 routes the selection to the merging branch of onActivityResult.
        startActivityForResult(intent, 123);
    }

    /**
     * Shows a progress dialog, then queues a multipart request with Volley method 1 (POST) to
     * baseUrl plus the upload service name. Both listeners receive the same dialog and dismiss it.
     */
    final void uploadImage() {
        final ProgressHudDialog progressDialog = new ProgressHudDialog();

        progressDialog.show(UploadImageMine.this);
        url = AppInfo.baseUrl + ServiceNames.uploadPicture;

        final PreferenceStore userSession = new PreferenceStore(this);

        Request<NetworkResponse> uploadRequest = new ImageUploadRequest(UploadImageMine.this, 1, url,
                new UploadResponseListener(UploadImageMine.this, progressDialog),
                new UploadErrorListener(UploadImageMine.this, progressDialog), userSession);

        // Initial timeout of 5000 ms and at most one retry; with a backoff multiplier of 1 the
        // retry waits 10000 ms.
        uploadRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        AppController.getInstance().addToRequestQueue(uploadRequest);

    }


    /**
     * Needs at least one bitmap and no null entries, which the caller ensures by trimming the
     * array and returning on zero. Example: 400x200 and 300x100 give a 400x400 canvas (300 of
     * height plus two 50px gaps), and the second image is drawn at left 50, top 250.
     */
    public Bitmap mergeBitmaps(Bitmap ar[]) {
        Bitmap mergedBitmap = null;

        int totalHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < ar.length; i++) {
            if (ar[i].getWidth() > maxWidth)
                maxWidth = ar[i].getWidth();
            totalHeight += ar[i].getHeight();
        }

        // images are stacked vertically, each centred in the widest width, with a 50px gap after each
        mergedBitmap = Bitmap.createBitmap(maxWidth, totalHeight + ar.length * 50, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint();

        int currentHeight = 0;
        for (int i = 0; i < ar.length; i++) {
            int left = (maxWidth - ar[i].getWidth()) / 2;
            canvas.drawBitmap(ar[i], left, currentHeight, paint);
            currentHeight += ar[i].getHeight() + 50;
        }

        return mergedBitmap;
    }

    public File saveBitmapToFile(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Full-quality JPEG; size reduction is left to the Compressor pass that onActivityResult
        // runs next.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // the file "testimage.jpg" is created in the external storage folder
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "testimage.jpg");
        // createNewFile returns false if the file already exists, and the stream below then
        // overwrites it.
        f.createNewFile();
        //write the bytes in file
        FileOutputStream fo = new FileOutputStream(f);
        try {
            fo.write(bytes.toByteArray());
        } finally {
            // close the FileOutputStream
            fo.close();
        }

        return f;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 200: image picked from the cropper's chooser, 203: cropper finished
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            startCrop(imageUri);
        } else if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // A cancelled or failed crop leaves the screen open and uploads nothing.
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();

                try {
                    // The cropped file is compressed before being decoded, so imageView, and
                    // therefore the upload, holds the compressed version.
                    File file = new id.zelory.compressor.Compressor(this).compressToFile(new File(resultUri.getPath()));

                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    imageView.setImageBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                Handler handler = new Handler();
                // After one second ReadyUploadTask either uploads directly or registers first.
                handler.postDelayed(new ReadyUploadTask(this), 1 * 1000);

            }
        } else if (requestCode == 123) {

            // Cancelling the selector leaves the screen open with nothing uploaded.
            if (resultCode != RESULT_OK) {
                return;
            }

            selectedImagePaths = data.getStringArrayListExtra("selector_results");

            // The array is sized for every path; missing files and failed decodes are skipped, and
            // copyOf trims it to the i bitmaps actually decoded.
            Bitmap[] bitmaps = new Bitmap[selectedImagePaths.size()];
            int i = 0;
            for (String imagePath : selectedImagePaths) {
                File file = new File(imagePath);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at one-eighth width and height, e.g. 4000x3000 becomes 500x375,
                    // which keeps the merged bitmap small.
                    options.inSampleSize = 8;

                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    if (myBitmap != null) {
                        bitmaps[i] = myBitmap;
                        i++;
                    }
                }
            }
            bitmaps = Arrays.copyOf(bitmaps, i);
            // With no decodable image, mergeBitmaps and the upload are never reached.
            if (i == 0) {
                return;
            }

            imageView.setImageBitmap(mergeBitmaps(bitmaps));

            File saveBitmapToFile = null;

            try {
                // The merge is built once for display and again here for the file.
                saveBitmapToFile = saveBitmapToFile(mergeBitmaps(bitmaps));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            File file = null;
            try {
                file = new id.zelory.compressor.Compressor(UploadImageMine.this).compressToFile(saveBitmapToFile);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The display is replaced with the compressed image, which is what getByteData later
            // sends.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

            imageView.setImageBitmap(bitmap);
            Handler handler = new Handler();
            // This path uses the retry task, which reports through ImageUploadAuthRetryListener
            // instead of ImageUploadAuthListener.
            handler.postDelayed(new ReadyUploadRetryTask(this), 1 * 1000);
        } else {
            // Reached for any other request code, including 200 when the result is not RESULT_OK.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_mine);

        imageView = new ImageView(UploadImageMine.this);
        // Requires a launching intent with extras; a missing Type key leaves type null.
        type = getIntent().getExtras().getString("Type");
       openImageSelector();

    }
}
