/* Stand-in for MPAndroidChart's BarDataSet (not served by any registry): bar entries (plain or stacked) plus bar styling. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private float barBorderWidth = 0f;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** A stacked bar reaches down to the sum of its negative parts and up to the sum of its positive parts. */
    @Override
    protected float entryYMin(BarEntry e) {
        if (e.getYVals() == null) return e.getY();
        float negative = 0f;
        float positive = 0f;
        for (float v : e.getYVals()) {
            if (v < 0f) negative += v; else positive += v;
        }
        return negative < 0f ? negative : positive;
    }

    @Override
    protected float entryYMax(BarEntry e) {
        if (e.getYVals() == null) return e.getY();
        float positive = 0f;
        for (float v : e.getYVals()) {
            if (v > 0f) positive += v;
        }
        return positive;
    }

    @Override
    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        this.barBorderWidth = width;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }
}
