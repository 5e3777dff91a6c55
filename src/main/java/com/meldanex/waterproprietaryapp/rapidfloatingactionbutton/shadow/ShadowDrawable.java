/*
 * Draws a filled circle whose paint carries a shadow layer built from a ShadowConfig. The
 * constructor copies the radius, offsets and shadow colour into the paint, then sets square bounds
 * of measureSize. Setting those bounds runs onBoundsChange, which stores half the side as the
 * circle centre. draw paints the circle at that centre with the button's own diameter, which
 * leaves the extra margin around it for the shadow.
 */
package com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {

  private Context context;
  private ShadowConfig config;
  private Paint paint;
  private int size;
  private float radius;
  private RectF bounds = new RectF();

  public ShadowDrawable(Context context, ShadowConfig c, int fillColor) {
    this.context = context;
    this.config = c;
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(fillColor);

    int ox = c.getOffsetX();
    int oy = c.getOffsetY();
    paint.setShadowLayer(c.getShadowRadius(), ox, oy, c.getShadowColor());

    size = config.measureSize(context);
    setBounds(0, 0, size, size);
  }

  public Paint getPaint() {
    return paint;
  }

  /**
   * An empty or inverted rect is ignored, so the previous bounds and centre stay in place.
   */
  @Override protected void onBoundsChange(Rect rect) {
    super.onBoundsChange(rect);
    if (rect.right - rect.left > 0
        && rect.bottom - rect.top > 0) {
      bounds.left = rect.left;
      bounds.right = rect.right;
      bounds.top = rect.top;
      bounds.bottom = rect.bottom;
      final float width = bounds.right - bounds.left;
      final float height = bounds.bottom - bounds.top;
      // For a 126 px square this is 63, so the circle is centred at (63, 63). A 112 px button then
      // leaves 7 px on each side for the shadow.
      radius = Math.min(width / 2, height / 2);
      invalidateSelf();
    }
  }

  @Override public void draw(Canvas canvas) {
    int size = config.getFabSizePx(context);
    // The centre is measured from the canvas origin, not from bounds.left and bounds.top.
    canvas.drawCircle(radius, radius, size / 2, paint);
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(ColorFilter cf) {

  }

  @Override
  public int getOpacity() {
    return 0;
  }


}
