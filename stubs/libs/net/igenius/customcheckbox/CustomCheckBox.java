/*
 * Stand-in for net.igenius.customcheckbox.CustomCheckBox (net.igenius:customcheckbox, which no
 * registry here serves). A box that a tap checks or unchecks: unchecked it is an outlined square,
 * checked a filled one with a white tick. Every change, by tap or by setChecked, is told to the
 * OnCheckedChangeListener, as the library does.
 */
package net.igenius.customcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CustomCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked, true);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /** The animate flag only matters to the library's tick animation; the box redraws at once. */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), stroke = Math.max(2f, Math.min(w, h) / 10f);
        paint.setStrokeWidth(stroke);
        paint.setColor(isEnabled() ? Color.rgb(0x19, 0x76, 0xD2) : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRect(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2, paint);
        if (checked) {
            tick.reset();
            tick.moveTo(w * 0.22f, h * 0.52f);
            tick.lineTo(w * 0.42f, h * 0.72f);
            tick.lineTo(w * 0.78f, h * 0.30f);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(tick, paint);
        }
    }
}
