package com.meldanex.waterproprietaryapp.g;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layout SlidingRootNavBuilder makes: the menu below, the activity's content above it. Opening
 * slides the content 180dp towards the side away from the menu and shrinks it a little, which
 * shows the menu; closing brings it back.
 */
public class SlidingRootNav extends FrameLayout {

    private static final float DRAG_DISTANCE_DP = 180, CONTENT_SCALE = 0.8f;
    private static final int DURATION = 250;

    private final SlideGravity gravity;
    private final boolean contentClickableWhenOpened;
    private boolean opened;

    SlidingRootNav(Context context, SlideGravity gravity, boolean contentClickableWhenOpened) {
        super(context);
        this.gravity = gravity;
        this.contentClickableWhenOpened = contentClickableWhenOpened;
    }

    public void closeMenu() {
        setOpened(false, true);
    }

    public void toggle() {
        setOpened(!opened, true);
    }

    void setOpened(boolean open, boolean animated) {
        opened = open;
        final View menu = getChildAt(0);
        View content = getChildAt(1);
        float shift = DRAG_DISTANCE_DP * getResources().getDisplayMetrics().density * (gravity == SlideGravity.RIGHT ? -1 : 1);
        float x = open ? shift : 0, scale = open ? CONTENT_SCALE : 1;
        // a closed menu is hidden so that touches on the content's gaps do not reach it
        Runnable hideClosedMenu = new Runnable() {
            @Override
            public void run() {
                if (!opened) menu.setVisibility(INVISIBLE);
            }
        };
        if (open) menu.setVisibility(VISIBLE);
        if (animated) {
            content.animate().translationX(x).scaleX(scale).scaleY(scale).setDuration(DURATION).withEndAction(hideClosedMenu).start();
        } else {
            content.setTranslationX(x);
            content.setScaleX(scale);
            content.setScaleY(scale);
            hideClosedMenu.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (opened && !contentClickableWhenOpened && isOnContent(event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened && !contentClickableWhenOpened && isOnContent(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) closeMenu();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnContent(MotionEvent event) {
        Rect hit = new Rect();
        getChildAt(1).getHitRect(hit);
        return hit.contains((int) event.getX(), (int) event.getY());
    }
}
