/*
 * ExpandableListView that measures itself to the full height of its content, so every row is laid
 * out and an enclosing scroll container does the scrolling.
 */
package com.dralerio.phone.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView {
    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every item is laid out, disabling scrolling
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        // Stores the measured height in the layout params so later layouts keep the full height;
        // this throws if there are no params yet.
        ViewGroup.LayoutParams p = getLayoutParams();
        p.height = getMeasuredHeight();

    }
}
