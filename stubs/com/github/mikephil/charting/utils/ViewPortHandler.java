/* Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry): keeps the chart's zoom limits. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float mMaxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float max) {
        mMaxScaleX = max == 0f ? Float.MAX_VALUE : max;
    }

    public float getMaxScaleX() {
        return mMaxScaleX;
    }
}
