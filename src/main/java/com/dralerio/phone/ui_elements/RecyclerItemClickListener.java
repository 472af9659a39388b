/*
 * Watches the touch stream before the RecyclerView handles it and passes each event over a row to
 * a GestureDetector. A completed tap makes onInterceptTouchEvent report the row, its adapter
 * position and the touch point inside the row. A long press is reported from the detector's own
 * callback.
 */
package com.dralerio.phone.ui_elements;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into item callbacks. A tap also reports
 * where inside the row it landed (x and y relative to the row's left and top edges).
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int x, int y);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for a tap's up
                // event, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    // The position is passed on without a NO_POSITION check.
                    mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, events outside any row never reach the detector, so a
        // gesture that starts in a gap between rows is not tracked.
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                // Converts to row coordinates. A touch at (130, 250) on a row whose left is 0 and
                // top is 200 gives x = 130 and y = 50.
                int x = (int) (e.getX() - child.getLeft());
                int y = (int) (e.getY() - child.getTop());
                mListener.onItemClick(child, position, x, y);
            }
            // Returning true claims the event even when the position was NO_POSITION, so the
            // RecyclerView does not also handle the tap.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
