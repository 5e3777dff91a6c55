/*
 * Supplies gesture decisions to RecyclerTouchListener. A tap's up event is reported as handled,
 * and a long press becomes an item long-click carrying the adapter position of the row under the
 * finger.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerTouchListener touchListener;
    final RecyclerView recyclerView;
    final RecyclerTouchListener.OnItemClickListener callback;

    GestureListener(RecyclerTouchListener touchListener, RecyclerView recyclerView, RecyclerTouchListener.OnItemClickListener callback) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent return true for a tap's up event, and
        // that true value is what triggers onItemClick.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && callback != null) {
            callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
