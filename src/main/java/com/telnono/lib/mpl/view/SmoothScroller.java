/*
 * LinearSmoothScroller whose speed is fixed at 500 ms per inch, which is twenty times slower than
 * the library's default of 25 ms per inch. Scroll vectors come from the base class unchanged.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

final class SmoothScroller extends LinearSmoothScroller {

    private SpeedyLinearLayoutManager manager;

    SmoothScroller(SpeedyLinearLayoutManager manager, Context acivity) {
        super(acivity);
        this.manager = manager;
    }

    //This returns the milliseconds it takes to
    //scroll one pixel.
    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 160 dpi this is 3.125 ms per pixel, so 320 px takes 1 s; at 480 dpi it is about 1.04
        // ms per pixel, so the time per inch stays the same across screens.
        return 500f/displayMetrics.densityDpi;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);

    }
}
