/*
 * Shows the error bitmap centered, then paints white over it from progress times the canvas width
 * to the right edge, so the mark appears from the left as progress rises toward 1.
 * startAnimation(Runnable) keeps the end action and posts an ErrorStartRunnable after 500 ms.
 * scheduleFrame posts an ErrorFrameRunnable every 10 ms until progress reaches 1.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.card.payment.sdk.DrawableResources;

public class ErrorMarkView extends View {
    private Handler handler = new Handler();
    float progress = 0;
    float step = 0;
    private Runnable endAction;
    private Bitmap errorBitmap;
    private Paint paint;

    public ErrorMarkView(Context context) {
        super(context);
        this.errorBitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_error_pec);
        this.paint = new Paint();
    }

    public ErrorMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.errorBitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_error_pec);
        this.paint = new Paint();
    }

    public ErrorMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.errorBitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_error_pec);
        this.paint = new Paint();
    }

    /**
     * The chain ends when progress reaches 1 or more; the end action, if set, is posted to the
     * handler rather than called directly.
     */
    final void scheduleFrame() {
        if (progress >= 1) {
            if (this.endAction != null)
                handler.post(this.endAction);
            return;
        }
        handler.postDelayed(new ErrorFrameRunnable(this), 10);
    }

    public final void startAnimation() {
        progress = 0;
        int width = (int) (getWidth() / Resources.getSystem().getDisplayMetrics().density); // width in dp
        // step equals 5 over the width in dp: for example, a 250 dp wide view gives 0.02, and
        // narrower views get larger steps.
        step = (float) 5 / (float) width;
        this.scheduleFrame();
    }


    public final void startAnimation(Runnable runnable) {
        this.endAction = runnable;
        handler.postDelayed(new ErrorStartRunnable(this), 500);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = (canvas.getWidth() - errorBitmap.getWidth()) / 2;
        int top = (canvas.getHeight() - errorBitmap.getHeight()) / 2;
        canvas.drawBitmap(errorBitmap, left, top, paint);
        paint.setColor(Color.WHITE);
        // With progress 0 the white rectangle hides the whole canvas; at 0.25 on a 400 px canvas
        // it starts at x = 100, leaving the left quarter visible.
        canvas.drawRect((int) (progress * (float) canvas.getWidth()), 0, canvas.getWidth(), canvas.getHeight(), paint);
    }

}
