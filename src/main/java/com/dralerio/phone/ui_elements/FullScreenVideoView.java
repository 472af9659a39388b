/*
 * VideoView that takes the full space its parent offers.
 */
package com.dralerio.phone.ui_elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size VideoView measured to keep the video's aspect ratio with the parent's
        // measure specs, so the view stretches to the offered width and height.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
