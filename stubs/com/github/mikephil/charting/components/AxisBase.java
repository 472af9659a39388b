/* Stand-in for MPAndroidChart's AxisBase (not served by any registry): range (custom or from the data), labels, formatter, grid and limit lines of an axis. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private boolean mDrawLimitLineBehindData = false;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;

    /** Lowest value on the axis (the custom minimum, or the data's after calculate). */
    public float mAxisMinimum = 0f;
    /** Highest value on the axis. */
    public float mAxisMaximum = 0f;
    /** mAxisMaximum - mAxisMinimum. */
    public float mAxisRange = 0f;

    public AxisBase() {
        // Sizes and offsets stay in dp here, while the library's AxisBase converts these 10 and 5
        // dp values to pixels.
        mTextSize = 10f;
        mXOffset = 5f;
        mYOffset = 5f;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** The formatter set by the app, or a plain number formatter. */
    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The library's default formatter takes its decimals from the interval its
                    // renderer chose. This stub works them out on each call from range over label
                    // count minus one, so a range of 0.5 with 6 labels gives a step of 0.1 and one
                    // decimal.
                    float step = axis.mAxisRange / Math.max(1, axis.getLabelCount() - 1);
                    int digits = step >= 1f || step <= 0f ? 0 : (int) Math.ceil(-Math.log10(step));
                    StringBuilder pattern = new StringBuilder("###,###,###,##0");
                    if (digits > 0) {
                        pattern.append('.');
                        for (int i = 0; i < digits; i++) pattern.append('0');
                    }
                    return new DecimalFormat(pattern.toString()).format(value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    /** Label text for an axis value, through the formatter. */
    public String getFormattedLabel(float value) {
        // The library's getFormattedLabel takes an index into the computed axis entries and gives
        // an empty string when that index is out of range. Here the argument is the value itself.
        return getValueFormatter().getFormattedValue(value, this);
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Smallest step between labels; turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force, exactly count labels are spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLineBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLineBehindData;
    }

    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    /** Older name of setAxisMinimum. */
    @Deprecated
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    /** Older name of setAxisMaximum. */
    @Deprecated
    public void setAxisMaxValue(float max) {
        setAxisMaximum(max);
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's bounds, keeping a custom minimum/maximum. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** The axis values where labels (and grid lines) go. */
    public float[] getLabelValues() {
        // The library has no such method, because its axis renderer fills the entries. Here the
        // step is range/count rounded up at its leading digit, with at most 50 values, so 0 to 100
        // with 6 labels gives step 20 and 0, 20, ..., 100.
        int count = mLabelCount;
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        float range = Math.abs(max - min);
        if (count <= 0 || range <= 0f || Float.isInfinite(range) || Float.isNaN(range)) return new float[0];
        if (mForceLabels) {
            float step = range / (count - 1);
            float[] values = new float[count];
            for (int i = 0; i < count; i++) values[i] = min + i * step;
            return values;
        }
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.ceil(raw / magnitude) * magnitude;
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        double first = Math.ceil(min / interval) * interval;
        List<Float> list = new ArrayList<>();
        for (double v = first; v <= max + interval * 1e-6 && list.size() < 50; v += interval) list.add((float) v);
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) values[i] = list.get(i);
        return values;
    }
}
