/*
 * Lays out and animates covers around one scroll value, offset, in pixels; cover i is centred when
 * offset equals i times the spacing. A GestureDetector either moves offset directly or starts the
 * settle animator, and each change ends in requestLayout. onLayout then rebuilds the visible
 * children from the adapter. When offset rests exactly on a cover, onLayout reports it through the
 * listener; any new movement first clears it.
 */
package com.meldanex.waterproprietaryapp.components.ui.containers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A horizontal cover flow of the adapter's views: square covers as tall as the view, overlapping,
 * the centred one full size and the others smaller the further out they are. A drag or fling
 * scrolls and the flow settles with a cover centred; a tap on the centred cover is an item click,
 * a tap on another cover brings it to the centre. The CoverFlowListener is told when the flow
 * starts moving (clear) and which position it settled on (showTitle).
 */
public class FeatureCoverFlow extends AdapterView<Adapter> {

    public interface CoverFlowListener {
        void showTitle(int position);

        void clear();
    }

    /**
     * SPACING is the gap between cover centres as a fraction of the height, and SHRINK is the
     * largest loss of scale. With height 200, covers sit 120 apart, and a cover 240 or more from
     * centre is drawn at 0.6.
     */
    private static final float SPACING = 0.6f, SHRINK = 0.4f;

    /**
     * Maps each position to the last view made for it. That view is handed back to the adapter as
     * convertView and is also used to map a view back to its position.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final GestureDetector gestures;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            views.clear();
            requestLayout();
        }
    };
    private Adapter adapter;
    private CoverFlowListener scrollListener;
    private float offset;
    /**
     * The position last reported through showTitle, or -1 while the flow is moving; it lets clear
     * be sent once per movement.
     */
    private int shownTitle = -1;
    /**
     * Set by a fling so that the following finger-up does not start a second settle.
     */
    private boolean flung;
    private ValueAnimator settle;

    public FeatureCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (settle != null) settle.cancel();
                flung = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises offset and moves
                // the covers left.
                scrollTo(offset + distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flung = true;
                // Projects the fling 0.2 s ahead. Offset 240, spacing 120 and velocity -1000 give
                // 440, which rounds to cover 4.
                settleTo(nearest(offset - velocityX * 0.2f));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Scans from the last child, which is the nearest cover and is drawn on top, so a
                // tap where covers overlap hits the front one. Only x is tested, against the
                // unscaled bounds.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = getPositionForView(child);
                        if (position == nearest(offset)) {
                            performItemClick(child, position, adapter.getItemId(position));
                        } else {
                            if (shownTitle != -1 && scrollListener != null) scrollListener.clear();
                            shownTitle = -1;
                            settleTo(position);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        views.clear();
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // Keeps offset within the new adapter's range. Before the first layout the height is 0, so
        // offset becomes 0.
        offset = Math.min(offset, maxOffset());
        shownTitle = -1;
        requestLayout();
    }

    public void setOnScrollPositionListener(CoverFlowListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public View getSelectedView() {
        return views.get(nearest(offset));
    }

    @Override
    public void setSelection(int position) {
        // Jumps to the position, then runs a settle with no distance so that its end reports the
        // title.
        scrollTo(position * spacing());
        settleTo(position);
    }

    @Override
    public int getPositionForView(View view) {
        // SparseArray compares values by identity, so only views this flow made are found.
        int index = views.indexOfValue(view);
        return index < 0 ? INVALID_POSITION : views.keyAt(index);
    }

    private float spacing() {
        return getHeight() * SPACING;
    }

    private float maxOffset() {
        return adapter == null ? 0 : Math.max(0, adapter.getCount() - 1) * spacing();
    }

    private int nearest(float at) {
        int count = adapter == null ? 0 : adapter.getCount();
        // Rounds to the closest cover and clamps to the adapter's range: 250 with spacing 120
        // gives 2. With an empty adapter or before layout the result is 0.
        return spacing() == 0 ? 0 : Math.max(0, Math.min(count - 1, Math.round(at / spacing())));
    }

    private void scrollTo(float at) {
        if (shownTitle != -1 && scrollListener != null) scrollListener.clear();
        shownTitle = -1;
        offset = Math.max(0, Math.min(maxOffset(), at));
        requestLayout();
    }

    private void settleTo(final int position) {
        if (settle != null) settle.cancel();
        settle = ValueAnimator.ofFloat(offset, position * spacing());
        settle.setDuration(200);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // onAnimationEnd also runs after a cancel, so this flag stops a replaced or
                // interrupted settle from reporting a title.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) showTitle(position);
            }
        });
        settle.start();
    }

    private void showTitle(int position) {
        shownTitle = position;
        if (scrollListener != null) scrollListener.showTitle(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // Settles after a plain drag release. It is skipped after a fling, while a tap's settle is
        // running, or when a title is shown because nothing moved.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung && shownTitle == -1
                && (settle == null || !settle.isRunning())) {
            settleTo(nearest(offset));
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        removeAllViewsInLayout();
        if (adapter == null || adapter.getCount() == 0 || getWidth() == 0) return;
        final int side = getHeight();
        final float center = getWidth() / 2f;
        List<Integer> visible = new ArrayList<Integer>();
        for (int i = 0; i < adapter.getCount(); i++) {
            float x = center + i * spacing() - offset;
            // A cover spans its centre x plus or minus half the side. With width 400, height 200
            // and offset 0, covers 0 to 2 overlap the view, while cover 3, spanning 460 to 660,
            // does not.
            if (x + side / 2f > 0 && x - side / 2f < getWidth()) visible.add(i);
        }
        // the farthest cover is added first so that the nearer ones are drawn over it
        Collections.sort(visible, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b * spacing() - offset), Math.abs(a * spacing() - offset));
            }
        });
        for (int i : visible) {
            View child = adapter.getView(i, views.get(i), this);
            views.put(i, child);
            // Adding without requesting layout keeps this pass from scheduling another one.
            addViewInLayout(child, -1, new LayoutParams(side, side), true);
            child.measure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
            int x = Math.round(center + i * spacing() - offset - side / 2f);
            child.layout(x, 0, x + side, side);
            // Scale falls linearly to 1 - SHRINK at two spacings from centre and stays there
            // beyond.
            float scale = 1 - SHRINK * Math.min(1, Math.abs(i * spacing() - offset) / (2 * spacing()));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        // The equality holds when a settle ended on i times the spacing, or when offset is 0.
        if (shownTitle == -1 && (settle == null || !settle.isRunning()) && offset == nearest(offset) * spacing()) {
            final int position = nearest(offset);
            // Marked before posting so later layouts do not post again. The runnable reports only
            // if no movement has reset the mark in the meantime.
            shownTitle = position;
            post(new Runnable() {
                @Override
                public void run() {
                    if (shownTitle == position) showTitle(position);
                }
            });
        }
    }
}
