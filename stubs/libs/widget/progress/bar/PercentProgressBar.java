/*
 * Stand-in for the percent progress bar library used under widget.progress.bar (a horizontal bar
 * with its percentage written after the reached part; no registry here serves it). The reached
 * part is drawn in the reach colour, the rest in light grey; the progress is clamped to 0..100.
 */
package widget.progress.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class PercentProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private int progress;
    private int reachBarColor = Color.rgb(0x19, 0x76, 0xD2);
    private int textColor = reachBarColor;
    private boolean textVisible = true;

    public PercentProgressBar(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 4 * density;
        paint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setReachBarColor(int color) {
        reachBarColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setTextVisible(boolean visible) {
        textVisible = visible;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(Math.max(barHeight, paint.descent() - paint.ascent())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float gap = barHeight, textWidth = textVisible ? paint.measureText(text) + 2 * gap : 0;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), centerY = getHeight() / 2f;
        float reached = left + (right - left - textWidth) * progress / 100f;
        paint.setColor(reachBarColor);
        canvas.drawRect(left, centerY - barHeight / 2, reached, centerY + barHeight / 2, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(reached + textWidth, centerY - barHeight / 2, right, centerY + barHeight / 2, paint);
        if (textVisible) {
            paint.setColor(textColor);
            canvas.drawText(text, reached + gap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
