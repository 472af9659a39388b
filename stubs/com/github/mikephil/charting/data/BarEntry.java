/* Stand-in for MPAndroidChart's BarEntry (not served by any registry): a bar, plain or stacked (its y is the sum of the stack). */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) {
            for (float v : vals) s += v;
        }
        return s;
    }

    /** The stack values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }
}
