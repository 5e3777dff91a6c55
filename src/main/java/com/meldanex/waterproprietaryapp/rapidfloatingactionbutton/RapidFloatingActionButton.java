/*
 * Draws a clickable round button: a ShadowDrawable circle with an orange fill and a shadow, with a
 * white plus sign on top. One ShadowConfig drives both measuring and drawing. The view is measured
 * square at the size the config reports. onDraw paints the drawable first so the plus lies over
 * it, and the plus's arm length comes from the same config's button size.
 */
package com.meldanex.waterproprietaryapp.rapidfloatingactionbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.attributes.FabAttributes;
import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.shadow.ShadowConfig;
import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.shadow.ShadowDrawable;
import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.utils.DensityUtils;

/** A round floating action button with a shadow and a plus sign. */
public class RapidFloatingActionButton extends View {

    private final ShadowConfig shadow;
    private final ShadowDrawable circle;
    private final Paint plus = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RapidFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Shadow settings are given in whole pixels: a 3dp radius and a 1dp downward offset, which
        // is 6 px and 2 px at density 2.0.
        shadow = new ShadowConfig().setFabAttributes(FabAttributes.NORMAL)
                .setShadowColor(0x44000000)
                .setShadowRadius(DensityUtils.dpToPx(context, 3))
                .setOffsetY(DensityUtils.dpToPx(context, 1));
        circle = new ShadowDrawable(context, shadow, Color.rgb(0xFF, 0xA0, 0x00));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        plus.setColor(Color.WHITE);
        plus.setStrokeWidth(DensityUtils.dpToPx(context, 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides take the config's size and ignore the parent's measure specs, so the measured
        // view is square.
        int size = shadow.measureSize(getContext());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.draw(canvas);
        // c is the centre on both axes, taken from the width alone because the view is measured
        // square. arm is a sixth of the button size, so each stroke spans a third of it. For a 112
        // px button, arm is about 18.7 px and each line about 37.3 px long.
        float c = getWidth() / 2f, arm = shadow.getFabSizePx(getContext()) / 6f;
        canvas.drawLine(c - arm, c, c + arm, c, plus);
        canvas.drawLine(c, c - arm, c, c + arm, plus);
    }
}
