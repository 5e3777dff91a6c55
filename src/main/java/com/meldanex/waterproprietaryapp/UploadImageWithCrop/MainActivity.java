/*
 * Lets the user pick, crop and collect images, then sends them as one picture. onCreate puts an
 * add icon at index 0 of selectedImages and opens the picker, and a picked image goes to a square
 * crop. Each cropped result is decoded, appended and shown in a fresh selection dialog. The
 * capture button stacks entries 1 onward into one bitmap, saves and compresses it, and puts the
 * result into previewImage, an ImageView never added to the layout. uploadImage then sends a
 * multipart request whose file part is read from previewImage, and the response listeners set the
 * result and close the activity.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.AppController;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class MainActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    static final String TAG = MainActivity.class.getSimpleName();
    ImageView previewImage;
    SelectedImageAdapter adapter;
    String uploadUrl;
    /**
     * Read from the Type extra in onCreate, sent as a form field, and echoed back in the result
     * intent.
     */
    String type;
    /**
     * Set from the server's Data.pic on a status-0 response and returned as the PicUrl extra.
     */
    String picUrl;

    /**
     * Index 0 holds the add icon, which the adapter and combineBitmaps treat specially. Real
     * images follow from index 1.
     */
    List<Bitmap> selectedImages = new ArrayList<Bitmap>();

    /**
     * Opens the cropper on the picked image with a fixed 1:1 window, no initial padding and JPEG
     * output at quality 75. The crop screen's answer comes back to onActivityResult.
     */
    private void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setAutoZoomEnabled(false);
        builder.setActivityTitle("ویرایش تصویر");
        builder.setCropMenuCropButtonIcon(R.drawable.ic_check);
        builder.setMultiTouchEnabled(true);
        builder.setInitialCropWindowPaddingRatio(0.0F);
        builder.setFixAspectRatio(true);
        builder.setAspectRatio(1, 1);
        builder.setOutputCompressQuality(75);
        builder.setOutputCompressFormat(Bitmap.CompressFormat.JPEG);
        builder.setShowCropOverlay(true);
        builder.start(this);
    }
    final void pickImage(){
        CropImage.startPickImageActivity(MainActivity.this);

    }

    /**
     * The HUD shown here is dismissed by whichever of JsonResponseListener or
     * ErrorResponseListener runs.
     */
    private void uploadImage() {
        final ProgressHudDialog progressDialog = new ProgressHudDialog();
        progressDialog.show(this);

        uploadUrl=AppInfo.baseUrl + ServiceNames.uploadPicture;
        final PreferenceStore session=new PreferenceStore(this);

        Request<NetworkResponse> multipartRequest = new UploadRequest(this,Request.Method.POST, uploadUrl,
                new JsonResponseListener(this, progressDialog),
                new ErrorResponseListener(this, progressDialog)
                , session);
        // Uses a 5 s timeout with one retry. With multiplier 1, Volley adds the current timeout to
        // itself, so the retry waits 10 s.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(5000,1,1f));
        AppController.getInstance().addToRequestQueue(multipartRequest);
    }

    /**
     * Stacks the chosen images, saves the result to a file, passes that file through Compressor and
     * shows the decoded bitmap before uploading.
     */
    public void submitImages()
    {

        // The preview first gets the uncompressed combination, which is replaced below.
        previewImage.setImageBitmap(BitmapUtils.combineBitmaps(selectedImages));
        File imageFile = null;
        try {
            // combineBitmaps runs again to produce the saved file. If writing fails, the method
            // returns without uploading.
            imageFile = BitmapUtils.saveBitmapToFile(BitmapUtils.combineBitmaps(selectedImages));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // If Compressor throws, the uncompressed file is kept and decoded below.
            imageFile=new id.zelory.compressor.Compressor(MainActivity.this).compressToFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap compressedImageBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

        // previewImage must hold the bitmap before uploadImage, because UploadRequest.getByteData
        // encodes its drawable when the request is sent.
        previewImage.setImageBitmap(compressedImageBitmap);
        uploadImage();
    }



    /**
     * Each call builds a new non-cancelable dialog and a new adapter over the shared
     * selectedImages list, so the strip shows every image collected so far.
     */
    public void showSelectionDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        LayoutInflater inflater=LayoutInflater.from(getApplicationContext());
        View images=inflater.inflate(R.layout.view_select_image, null);
        builder.setView(images);
        builder.setCancelable(false);
        recyclerView = (RecyclerView) images.findViewById(R.id.recycler_view);
        adapter=new SelectedImageAdapter(selectedImages);
        adapter.setDeleteListener(new RemoveImageListener(this));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ImageItemClickCallback(this)));
        AlertDialog dialog=builder.create();
        dialog.show();

        FancyButton btnCapture=(FancyButton)images.findViewById(R.id.button);
        LinearLayout btnCancel=(LinearLayout)images.findViewById(R.id.btnDelete);

        btnCapture.setOnClickListener(new CaptureClickListener(this));
        btnCancel.setOnClickListener(new CancelClickListener(this, dialog));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result)
    {
        // an image was picked from the chooser
        if (requestCode == 200 && resultCode==RESULT_OK){
            startCrop(CropImage.getPickImageResultUri(this, result));
        }

        // the crop screen returned
        if (requestCode == 203) {
            CropImageView.CropResult resultCrop = CropImage.getActivityResult(result);
            if (resultCode == RESULT_OK) {
                Uri resultUri = resultCrop.getUri();
                // The URI's path is treated as a file path and decoded, and the bitmap is appended
                // after the add icon and earlier crops.
                File file = new File(resultUri.getPath());

                String path = file.getAbsolutePath();
                Bitmap compressedImageBitmapCrop = BitmapFactory.decodeFile(path);
                selectedImages.add(compressedImageBitmapCrop);
                // A new selection dialog opens after every successful crop.
                showSelectionDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_mine);

        // The starting intent must carry extras. With none, getExtras() returns null and this line
        // throws.
        type=getIntent().getExtras().getString("Type");

        // The list is rebuilt so the add icon is its first entry, which the position-0 handling
        // elsewhere relies on.
        selectedImages=new ArrayList<Bitmap>();
        Bitmap plusIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add);
        selectedImages.add(plusIcon);
        pickImage();
        // Created without being attached to any layout. It holds the bitmap that the upload
        // request encodes.
        previewImage=new ImageView(this);


    }
}
