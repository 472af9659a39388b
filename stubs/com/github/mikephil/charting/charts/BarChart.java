/* Stand-in for MPAndroidChart's BarChart (not served by any registry): draws each bar (or stacked bar segment) as a rectangle from zero, with optional shadow, border, values and highlight. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a rectangle one bar width wide, centred on its x, from zero to its value. A
 * stacked entry gets one rectangle per segment, with positive segments piled upward from zero and
 * negative ones downward from zero. A touch or highlight can select a single segment.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;
    private boolean mHighlightFullBarEnabled = false;
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        if (mFitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    /** Widens the x axis by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    /** The pixel rectangle of the part of a bar from value 'from' to value 'to'. */
    private void barRect(IBarDataSet set, float x, float from, float to) {
        float half = mData.getBarWidth() / 2f;
        float top = toPixelY(Math.max(from, to), set.getAxisDependency());
        float bottom = toPixelY(Math.min(from, to), set.getAxisDependency());
        mBarRect.set(toPixelX(x - half), Math.min(top, bottom), toPixelX(x + half), Math.max(top, bottom));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (mDrawBarShadow) {
                    barRect(set, e.getX(), 0f, 0f);
                    mBarRect.top = mContentRect.top;
                    mBarRect.bottom = mContentRect.bottom;
                    mPaint.setStyle(Paint.Style.FILL);
                    // The shadow is always this fixed grey here, whereas MPAndroidChart takes it
                    // from the data set's bar shadow colour and uses this grey only as the
                    // default.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(mBarRect, mPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    barRect(set, e.getX(), 0f, e.getY());
                    drawBar(canvas, set, set.getColor(i));
                } else {
                    float positive = 0f;
                    float negative = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        float v = vals[k];
                        if (v >= 0f) {
                            barRect(set, e.getX(), positive, positive + v);
                            positive += v;
                        } else {
                            barRect(set, e.getX(), negative, negative + v);
                            negative += v;
                        }
                        drawBar(canvas, set, set.getColor(k));
                    }
                }
            }
        }
    }

    private void drawBar(Canvas canvas, IBarDataSet set, int color) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawRect(mBarRect, mPaint);
        if (set.getBarBorderWidth() > 0f) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getBarBorderWidth()));
            // The border is always black here, whereas MPAndroidChart uses the data set's bar
            // border colour, with black only as its default.
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mBarRect, mPaint);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            // Value text always uses the default typeface here, whereas MPAndroidChart applies the
            // data set's value typeface.
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                float top = toPixelY(e.getY(), set.getAxisDependency());
                float y = mDrawValueAboveBar ? top - dp(4f) : top + mTextPaint.getTextSize() + dp(2f);
                canvas.drawText(text, toPixelX(e.getX()), y, mTextPaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry entry = getEntryForHighlight(h);
            if (set == null || !(entry instanceof BarEntry) || !set.isHighlightEnabled()) continue;
            BarEntry e = (BarEntry) entry;
            float[] range = segmentRange(e, h.getStackIndex());
            barRect(set, e.getX(), range[0], range[1]);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getHighLightColor());
            mPaint.setAlpha(set.getHighLightAlpha());
            canvas.drawRect(mBarRect, mPaint);
            mPaint.setAlpha(255);
        }
    }

    /** From/to values of the highlighted part: the whole bar, or one stack segment. */
    private float[] segmentRange(BarEntry e, int stackIndex) {
        float[] vals = e.getYVals();
        if (vals == null || mHighlightFullBarEnabled || stackIndex < 0 || stackIndex >= vals.length) {
            return new float[]{0f, e.getY()};
        }
        float positive = 0f;
        float negative = 0f;
        for (int k = 0; k < vals.length; k++) {
            float v = vals[k];
            float from = v >= 0f ? positive : negative;
            if (v >= 0f) positive += v; else negative += v;
            if (k == stackIndex) return new float[]{from, from + v};
        }
        return new float[]{0f, e.getY()};
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        BarEntry e = (BarEntry) getEntryForHighlight(h);
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        float[] range = segmentRange(e, h.getStackIndex());
        return new float[]{toPixelX(e.getX()), toPixelY(Math.max(range[0], range[1]), set.getAxisDependency())};
    }

    /** For a stacked bar, the segment under the touch becomes the highlight's stack index. */
    @Override
    protected Highlight createHighlight(Entry entry, int dataSetIndex, float touchY) {
        BarEntry e = (BarEntry) entry;
        float[] vals = e.getYVals();
        if (vals == null || mHighlightFullBarEnabled) return new Highlight(e.getX(), e.getY(), dataSetIndex);
        IBarDataSet set = mData.getDataSetByIndex(dataSetIndex);
        YAxis axis = getAxis(set.getAxisDependency());
        float fraction = (mContentRect.bottom - touchY) / mContentRect.height();
        if (axis.isInverted()) fraction = 1f - fraction;
        float value = axis.mAxisMinimum + fraction * (axis.mAxisMaximum - axis.mAxisMinimum);
        int stack = vals.length - 1;
        for (int k = 0; k < vals.length; k++) {
            float[] range = segmentRange(e, k);
            if (value >= Math.min(range[0], range[1]) && value <= Math.max(range[0], range[1])) {
                stack = k;
                break;
            }
        }
        return new Highlight(e.getX(), e.getY(), dataSetIndex, stack);
    }
}
