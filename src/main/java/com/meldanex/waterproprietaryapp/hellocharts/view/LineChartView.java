/*
 * setLineChartData stores the data and sets both viewports to its bounds. onDraw then shrinks a
 * content rectangle to make room for axis labels and names, and maps chart values to pixels with
 * one scale per axis. It draws the left axis, then the bottom axis, then the lines clipped to the
 * content. One Paint and one Path are reused for all of it, so each step sets its own color, style
 * and alignment before drawing.
 */
package com.meldanex.waterproprietaryapp.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meldanex.waterproprietaryapp.hellocharts.model.Axis;
import com.meldanex.waterproprietaryapp.hellocharts.model.AxisValue;
import com.meldanex.waterproprietaryapp.hellocharts.model.Line;
import com.meldanex.waterproprietaryapp.hellocharts.model.LineChartData;
import com.meldanex.waterproprietaryapp.hellocharts.model.PointValue;
import com.meldanex.waterproprietaryapp.hellocharts.model.Viewport;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws a LineChartData: the lines within the current viewport, the left axis with its labels and
 * name, and the bottom axis likewise. The maximum viewport starts as the data's bounds; a label
 * that would overlap the one drawn before it is left out.
 */
public class LineChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private LineChartData data;
    private Viewport maximumViewport = new Viewport();
    /**
     * Starts as the same object as maximumViewport, and setLineChartData makes them one object
     * again, so changing the object returned by getMaximumViewport also moves what is drawn.
     */
    private Viewport currentViewport = maximumViewport;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setLineChartData(LineChartData data) {
        this.data = data;
        maximumViewport = new Viewport();
        boolean first = true;
        for (Line line : data.lines) {
            for (PointValue p : line.values) {
                // The first point sets all four edges, so the zeros of the new Viewport don't
                // widen the bounds: points (1,5) and (3,2) give left 1, top 5, right 3, bottom 2.
                // With no points at all the viewport stays at zeros.
                if (first) maximumViewport.set(p.x, p.y, p.x, p.y);
                maximumViewport.set(Math.min(maximumViewport.left, p.x), Math.max(maximumViewport.top, p.y),
                        Math.max(maximumViewport.right, p.x), Math.min(maximumViewport.bottom, p.y));
                first = false;
            }
        }
        currentViewport = maximumViewport;
        invalidate();
    }

    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = viewport;
        invalidate();
    }

    public void setCurrentViewport(Viewport viewport) {
        currentViewport = viewport;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        Viewport v = currentViewport;
        paint.setTextSize(12 * density);
        float textHeight = paint.descent() - paint.ascent(), gap = 4 * density;
        // The top is lowered by half a text height so a label centered on the top mark stays
        // inside the view.
        RectF content = new RectF(getPaddingLeft(), getPaddingTop() + textHeight / 2,
                getWidth() - getPaddingRight() - gap, getHeight() - getPaddingBottom());
        Axis yAxis = data.axisYLeft, xAxis = data.axisXBottom;
        if (yAxis != null) {
            // Room for the rotated name, then for maxLabelChars widths of "0" plus a gap: if "0"
            // measures 14 px and the gap is 8 px, three chars take 50 px.
            content.left += (yAxis.name != null ? textHeight + gap : 0) + yAxis.maxLabelChars * paint.measureText("0") + gap;
        }
        if (xAxis != null) {
            content.bottom -= (xAxis.name != null ? textHeight + gap : 0) + textHeight + gap;
        }
        // A zero span, as for a single point, becomes 1 so the scales never divide by zero; 600 px
        // over a span of 12 gives 50 px per unit.
        float width = v.right - v.left == 0 ? 1 : v.right - v.left, height = v.top - v.bottom == 0 ? 1 : v.top - v.bottom;
        float sx = content.width() / width, sy = content.height() / height;

        if (yAxis != null) {
            setUpText(yAxis);
            paint.setTextAlign(Paint.Align.RIGHT);
            // With rising marks y falls; a label within one text height of the last drawn one is
            // skipped, and MAX_VALUE lets the first one through.
            float last = Float.MAX_VALUE;
            for (float value : marks(yAxis, v.bottom, v.top)) {
                float y = content.bottom - (value - v.bottom) * sy;
                if (last - y < textHeight) continue;
                last = y;
                drawGridLine(canvas, yAxis, content.left, y, content.right, y);
                paint.setStyle(Paint.Style.FILL);
                // Subtracting half of descent plus ascent centers the text vertically on the mark.
                canvas.drawText(label(value), content.left - gap, y - (paint.descent() + paint.ascent()) / 2, paint);
            }
            drawSeparation(canvas, yAxis, content.left, content.top, content.left, content.bottom);
            if (yAxis.name != null) {
                canvas.save();
                // Rotating -90 degrees about a point one ascent in from the left padding makes the
                // name read upward along the middle of the content.
                canvas.rotate(-90, getPaddingLeft() - paint.ascent(), content.centerY());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(yAxis.name, getPaddingLeft() - paint.ascent(), content.centerY(), paint);
                canvas.restore();
            }
        }
        if (xAxis != null) {
            setUpText(xAxis);
            paint.setTextAlign(Paint.Align.CENTER);
            // A label nearer to the last drawn one than its own width plus a gap is skipped.
            float last = -Float.MAX_VALUE;
            for (float value : marks(xAxis, v.left, v.right)) {
                float x = content.left + (value - v.left) * sx;
                String text = label(value);
                if (x - last < paint.measureText(text) + gap) continue;
                last = x;
                drawGridLine(canvas, xAxis, x, content.top, x, content.bottom);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(text, x, content.bottom + gap - paint.ascent(), paint);
            }
            drawSeparation(canvas, xAxis, content.left, content.bottom, content.right, content.bottom);
            if (xAxis.name != null) {
                canvas.drawText(xAxis.name, content.centerX(), content.bottom + 2 * gap + textHeight - paint.ascent(), paint);
            }
        }

        canvas.save();
        // The clip reaches one gap beyond the content, so points outside the viewport are cut off.
        canvas.clipRect(content.left - gap, content.top - gap, content.right + gap, content.bottom + gap);
        for (Line line : data.lines) {
            paint.setColor(line.color);
            paint.setStrokeWidth(line.strokeWidth * density);
            path.reset();
            for (int i = 0; i < line.values.size(); i++) {
                PointValue p = line.values.get(i);
                float x = content.left + (p.x - v.left) * sx, y = content.bottom - (p.y - v.bottom) * sy;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
                if (line.hasPoints) {
                    paint.setStyle(Paint.Style.FILL);
                    // Dots are drawn as the points are reached; the radius is the stroke width
                    // plus 2 dp, so 5 dp by default.
                    canvas.drawCircle(x, y, (line.strokeWidth + 2) * density, paint);
                }
            }
            // Set after the loop because the dots left the paint in fill mode.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    private void setUpText(Axis axis) {
        paint.setColor(axis.textColor);
        paint.setTypeface(axis.typeface);
        paint.setStrokeWidth(density);
    }

    private void drawGridLine(Canvas canvas, Axis axis, float x1, float y1, float x2, float y2) {
        if (!axis.hasLines) return;
        int color = paint.getColor();
        // Grid lines are light gray; the axis text color is restored so the label drawn next keeps
        // it.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setColor(color);
    }

    private void drawSeparation(Canvas canvas, Axis axis, float x1, float y1, float x2, float y2) {
        if (axis.hasSeparationLine) canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /** The axis's own marks within from..to, or whole-number marks when it has none. */
    private static List<Float> marks(Axis axis, float from, float to) {
        List<Float> marks = new ArrayList<Float>();
        if (!axis.values.isEmpty()) {
            for (AxisValue value : axis.values) {
                if (value.value >= from && value.value <= to) marks.add(value.value);
            }
            return marks;
        }
        // Steps are at least 1 and about a sixth of the span: 0 to 20 gives 0, 4, ..., 20, and 2.5
        // to 9 gives step 2 with marks 4, 6, 8.
        float step = Math.max(1, (float) Math.ceil((to - from) / 6));
        for (float value = (float) Math.ceil(from / step) * step; value <= to; value += step) marks.add(value);
        return marks;
    }

    private static String label(float value) {
        // Whole values print with no decimals (7.0 as "7"), others with one decimal under
        // Locale.US so the separator is a dot (3.14 as "3.1").
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format(Locale.US, "%.1f", value);
    }
}
