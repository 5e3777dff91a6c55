/*
 * Linear layout manager whose smoothScrollToPosition starts a SmoothScroller built with this
 * manager and the RecyclerView's context, in place of the default scroller.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager( Context context ) {
        // Fixes horizontal orientation with no reversed layout; the XML constructor below takes
        // its settings from attributes.
        super( context, HORIZONTAL, false );
    }

    public SpeedyLinearLayoutManager( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super( context, attrs, defStyleAttr, defStyleRes );
    }

    @Override
    public void smoothScrollToPosition( RecyclerView recyclerView, RecyclerView.State state, int position ) {
        RecyclerView.SmoothScroller linearSmoothScroller = new SmoothScroller( this,recyclerView.getContext() );
        linearSmoothScroller.setTargetPosition( position );
        startSmoothScroll( linearSmoothScroller );
    }
}
