/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (com.theartofdev.edmodo:android-image-
 * cropper, which no registry here serves). Shows a bitmap fitted to the view with a crop window on
 * it: a drag inside the window moves it, a drag from a corner resizes it, a pinch (when multi-touch
 * is on) scales it; a fixed aspect ratio is kept throughout. getCroppedImage cuts the window out.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropImageView extends View {

    /**
     * The library has a third value, ON_TOUCH, which shows the lines only while the window is
     * touched and is its default; here OFF is the default and ON_TOUCH does not exist.
     */
    public enum Guidelines {
        OFF, ON
    }

    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF image = new RectF();
    private final RectF window = new RectF();
    private final ScaleGestureDetector pinch;
    private final float touchRadius;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.OFF;
    private boolean showOverlay = true, multiTouch, fixed;
    private int aspectX = 1, aspectY = 1;
    private float padding;
    private int corner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        touchRadius = 24 * context.getResources().getDisplayMetrics().density;
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                float w = window.width() * f, h = window.height() * f;
                if (w > touchRadius * 2 && h > touchRadius * 2 && w <= image.width() && h <= image.height()) {
                    window.set(window.centerX() - w / 2, window.centerY() - h / 2, window.centerX() + w / 2, window.centerY() + h / 2);
                    moveBy(0, 0);
                }
                return true;
            }
        });
    }

    void setOptions(Guidelines guidelines, boolean showOverlay, boolean multiTouch, float padding,
                    boolean fixed, int aspectX, int aspectY) {
        this.guidelines = guidelines;
        this.showOverlay = showOverlay;
        this.multiTouch = multiTouch;
        this.padding = padding;
        this.fixed = fixed && aspectX > 0 && aspectY > 0;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    /** The window's part of the bitmap, in the bitmap's own pixels. */
    Bitmap getCroppedImage() {
        float scale = image.width() / bitmap.getWidth();
        int x = Math.max(0, Math.round((window.left - image.left) / scale));
        int y = Math.max(0, Math.round((window.top - image.top) / scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(window.width() / scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(window.height() / scale));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetWindow();
    }

    private void resetWindow() {
        if (bitmap == null || getWidth() == 0) return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float bw = bitmap.getWidth() * scale, bh = bitmap.getHeight() * scale;
        image.set((getWidth() - bw) / 2, (getHeight() - bh) / 2, (getWidth() + bw) / 2, (getHeight() + bh) / 2);
        float w = image.width() * (1 - 2 * padding), h = image.height() * (1 - 2 * padding);
        if (fixed) {
            if (w * aspectY > h * aspectX) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        window.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
        invalidate();
    }

    private void moveBy(float dx, float dy) {
        window.offset(Math.max(image.left - window.left, Math.min(image.right - window.right, dx)),
                Math.max(image.top - window.top, Math.min(image.bottom - window.bottom, dy)));
        invalidate();
    }

    /** Moves corner 0..3 (left-top, right-top, right-bottom, left-bottom) to x, y inside the image. */
    private void dragCorner(float x, float y) {
        boolean left = corner == 0 || corner == 3, top = corner < 2;
        float ax = left ? window.right : window.left, ay = top ? window.bottom : window.top;
        x = Math.max(image.left, Math.min(image.right, x));
        y = Math.max(image.top, Math.min(image.bottom, y));
        float w = Math.max(touchRadius * 2, Math.abs(x - ax)), h = Math.max(touchRadius * 2, Math.abs(y - ay));
        if (fixed) {
            if (w * aspectY > h * aspectX) h = w * aspectY / aspectX;
            else w = h * aspectX / aspectY;
            float maxW = left ? ax - image.left : image.right - ax, maxH = top ? ay - image.top : image.bottom - ay;
            if (w > maxW || h > maxH) {
                float f = Math.min(maxW / w, maxH / h);
                w *= f;
                h *= f;
            }
        }
        window.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
        window.intersect(image);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        if (multiTouch) pinch.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners and the inside are hit-tested; the library also lets each
                // edge be dragged on its own.
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.right, window.bottom}, {window.left, window.bottom}};
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchRadius) corner = i;
                }
                lastX = x;
                lastY = y;
                return corner >= 0 || window.contains(x, y) || multiTouch;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) return true;
                if (corner >= 0) dragCorner(x, y);
                else if (window.contains(lastX, lastY)) moveBy(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                return true;
            default:
                corner = -1;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null, image, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, window.top, paint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, paint);
        if (!showOverlay) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        canvas.drawRect(window, paint);
        if (guidelines == Guidelines.ON) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float gx = window.left + window.width() * i / 3, gy = window.top + window.height() * i / 3;
                canvas.drawLine(gx, window.top, gx, window.bottom, paint);
                canvas.drawLine(window.left, gy, window.right, gy, paint);
            }
        }
    }
}
