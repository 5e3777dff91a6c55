package com.telnono.lib.mpl.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/*
/** Extends the ViewPager of Support library and  override :
 *  1- duration of scrolling time( Set it to 350)
 *  2- preventing tpuching on views
 * */
public class CTCViewPager extends ViewPager {

    public CTCViewPager(Context context) {
        super(context);
        initScroller();
    }

    public CTCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Replaces the ViewPager field named "mScroller" with a fixed-duration scroller. If the lookup or the
     * set throws, the exception is ignored and the default scrolling stays.
     */
    private void initScroller(){
        try{
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this,new FixedDurationScroller(this.getContext()));

        }catch (Exception ignored){

        }

    }

    /**
     * Custom Scroller class .
     * just override the startScroll(int, int, int, int, int) to use a fixed duration.
     */
    public final class FixedDurationScroller extends Scroller {

        private CTCViewPager outerPager;

        public FixedDurationScroller(Context context){
            super(context,new DecelerateInterpolator());
            this.outerPager = CTCViewPager.this;

        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Setting duration to specific time(Now 350 ms)
            super.startScroll(startX, startY, dx, dy, 350);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercept touch events of child views
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pager ignores touch events, so it can't be swiped.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured with unbounded height, and the tallest becomes the exact pager
        // height. Example: children 200 px and 350 px tall give exactly 350 px.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        // With no children, or only zero-height ones, the incoming height spec is kept.
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
