// Stand-in for PageIndicatorView of the pageindicatorview library
// (com.romandanylyk:pageindicatorview), which no registry serves: a row of count dots, the
// selected one filled, the others outlined.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private int count;
    private int selection;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours are fixed here; the library takes them from its own layout attributes.
        selectedPaint.setColor(Color.rgb(0x19, 0x76, 0xD2));
        unselectedPaint.setColor(Color.rgb(0x90, 0xA4, 0xAE));
        unselectedPaint.setStyle(Paint.Style.STROKE);
        unselectedPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    /**
     * Redraws at once; the library animates the move between dots.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(dot * 2 * Math.max(1, count), widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float step = getWidth() / (float) count;
        float radius = Math.min(getHeight(), step) / 3f;
        float start = step / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, i == selection ? selectedPaint : unselectedPaint);
        }
    }
}
