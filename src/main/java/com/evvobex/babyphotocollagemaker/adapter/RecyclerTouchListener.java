/*
 * Turns single taps on RecyclerView children into OnItemClickListener calls by passing intercepted
 * touch events to a GestureDetector. The detector's SingleTapListener reports tap-ups. This
 * listener never takes over the touch stream, so scrolling and the children's own click handling
 * carry on.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {


    private OnItemClickListener mListener;

    GestureDetector mGestureDetector;


    public RecyclerTouchListener(Context context, final OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new SingleTapListener(this));

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuit order, the detector sees only events over a child while a
        // listener is set. It returns true on a single tap's up event.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition gives RecyclerView.NO_POSITION when the child has no adapter
            // position.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }

        // Returning false leaves the gesture with the RecyclerView, so onTouchEvent here is not
        // called for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
