/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage (com.theartofdev.edmodo:android-image-
 * cropper, which no registry here serves): picks an image through the system chooser (request
 * code 200) and starts CropImageActivity on it (request code 203) with the builder's options.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public final class CropImage {

    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    static final String TITLE = "title", ICON = "icon", GUIDELINES = "guidelines", OVERLAY = "overlay",
            MULTI_TOUCH = "multiTouch", PADDING = "padding", FIXED = "fixed", ASPECT_X = "aspectX",
            ASPECT_Y = "aspectY", FORMAT = "format", QUALITY = "quality";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static void startPickImageActivity(Activity activity) {
        // Offers only content pickers; the library's chooser also lists camera apps that capture a
        // new photo.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Null data gives null here, where the library returns the Uri it set aside for a camera
     * capture.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /** Null when the crop screen returned no data, as it does when cancelled. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        return data == null ? null
                : new CropImageView.CropResult((Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT));
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private final Bundle options = new Bundle();

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putString(GUIDELINES, guidelines.name());
            return this;
        }

        /** The stand-in never zooms into the image, which is what false asks for. */
        public ActivityBuilder setAutoZoomEnabled(boolean autoZoomEnabled) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            options.putCharSequence(TITLE, title);
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonIcon(int drawableRes) {
            options.putInt(ICON, drawableRes);
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            options.putBoolean(MULTI_TOUCH, multiTouchEnabled);
            return this;
        }

        public ActivityBuilder setInitialCropWindowPaddingRatio(float ratio) {
            options.putFloat(PADDING, ratio);
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.putBoolean(FIXED, fixAspectRatio);
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.putInt(ASPECT_X, aspectRatioX);
            options.putInt(ASPECT_Y, aspectRatioY);
            options.putBoolean(FIXED, true);
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            options.putInt(QUALITY, quality);
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            options.putString(FORMAT, format.name());
            return this;
        }

        public ActivityBuilder setShowCropOverlay(boolean showCropOverlay) {
            options.putBoolean(OVERLAY, showCropOverlay);
            return this;
        }

        /**
         * Starts without checking the options; the library validates them first and throws
         * IllegalArgumentException on values such as a padding ratio of 0.5 or more or a
         * non-positive aspect ratio.
         */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
