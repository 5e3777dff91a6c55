/*
 * Turns raw touches on the RecyclerView into item callbacks. Each intercepted event is fed to a
 * GestureDetector driven by GestureListener. A tap reports onItemClick from here, and a long press
 * reports onItemLongClick from the gesture listener.
 */
package com.meldanex.waterproprietaryapp.UploadImageWithCrop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener callback;
    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, OnItemClickListener callback) {
        this.callback = callback;

        gestureDetector = new GestureDetector(context, new GestureListener(this, recyclerView, callback));
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuit order, events outside any row never reach the detector. The
        // position passed is the adapter position of the row under the event.
        if (child != null && callback != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }

        // Never intercepts, so the RecyclerView keeps scrolling and child views such as the delete
        // button still get their own clicks.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
