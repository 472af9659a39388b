/* Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry): the x/y-axis chart base: left and right YAxis, grid, borders, limit lines, labels through the axis formatters, a visible x window (setVisibleXRangeMaximum/moveViewToX, drag), and the zoom switches it keeps. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Lays out the content area from the axis labels, legend and extra offsets. It maps values to
 * pixels through the left and right y axes and a draggable x window. It then draws the grid, the
 * limit lines, the data, highlights and values, the axes and the legend in that order, leaving the
 * data and value drawing to subclasses.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDrawBorders = false;
    protected int mBorderColor = Color.BLACK;
    protected float mBorderWidth = 1f;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float[] mViewPortOffsets;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected float mViewLeftX = Float.NaN;

    /** The x values at the left and right edge of the content, worked out on each draw. */
    protected float mLowX, mHighX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return mDrawBorders;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    /** Values are drawn only while fewer entries than this are visible. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** Fixed offsets (px) of the content area, instead of the ones worked out from the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** Shows at most this x range at once; the rest is reached by dragging or moveViewToX. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange <= 0f ? Float.MAX_VALUE : maxXRange;
        invalidate();
    }

    public float getVisibleXRangeMaximum() {
        return mVisibleXRangeMaximum;
    }

    /** Scrolls so that xValue is the left edge of the visible window. */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** Shows the whole x range again. */
    public void fitScreen() {
        mViewLeftX = Float.NaN;
        mVisibleXRangeMaximum = Float.MAX_VALUE;
        invalidate();
    }

    public float getLowestVisibleX() {
        updateVisibleX();
        return mLowX;
    }

    public float getHighestVisibleX() {
        updateVisibleX();
        return mHighX;
    }

    protected void updateVisibleX() {
        float min = mXAxis.mAxisMinimum;
        float max = mXAxis.mAxisMaximum;
        if (mVisibleXRangeMaximum < max - min) {
            float left = Float.isNaN(mViewLeftX) ? min : mViewLeftX;
            left = Math.max(min, Math.min(max - mVisibleXRangeMaximum, left));
            mLowX = left;
            mHighX = left + mVisibleXRangeMaximum;
        } else {
            mLowX = min;
            mHighX = max;
        }
    }

    @Override
    protected boolean onDrag(float dx) {
        if (!mDragEnabled || mVisibleXRangeMaximum >= mXAxis.mAxisRange || mContentRect.width() <= 0f) return false;
        updateVisibleX();
        mViewLeftX = mLowX - dx / mContentRect.width() * (mHighX - mLowX);
        return true;
    }

    /** x value to pixel. */
    public float toPixelX(float x) {
        float range = mHighX - mLowX;
        if (range == 0f) return mContentRect.left;
        return mContentRect.left + (x - mLowX) / range * mContentRect.width();
    }

    /** y value of the given axis to pixel. */
    public float toPixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) return mContentRect.bottom;
        float fraction = (y - axis.mAxisMinimum) / range;
        if (axis.isInverted()) fraction = 1f - fraction;
        return mContentRect.bottom - fraction * mContentRect.height();
    }

    /** Pixel to x value. */
    public float toValueX(float px) {
        if (mContentRect.width() == 0f) return mLowX;
        return mLowX + (px - mContentRect.left) / mContentRect.width() * (mHighX - mLowX);
    }

    private void applyTextStyle(AxisBase axis) {
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
    }

    private float maxLabelWidth(YAxis axis) {
        applyTextStyle(axis);
        float width = 0f;
        for (float v : axis.getLabelValues()) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    /**
     * Y labels are always counted as lying outside the content area and are drawn beside its edge,
     * whereas MPAndroidChart can also place them inside the chart with
     * YAxis.setPosition(INSIDE_CHART).
     */
    private boolean labelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    protected void calculateOffsets() {
        float left, top, right, bottom;
        if (mViewPortOffsets != null) {
            left = mViewPortOffsets[0];
            top = mViewPortOffsets[1];
            right = mViewPortOffsets[2];
            bottom = mViewPortOffsets[3];
        } else {
            left = dp(mExtraLeftOffset);
            top = dp(mExtraTopOffset);
            right = dp(mExtraRightOffset);
            bottom = dp(mExtraBottomOffset) + getLegendHeight();
            if (labelsOutside(mAxisLeft)) left += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset()) * 2;
            if (labelsOutside(mAxisRight)) right += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset()) * 2;
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                applyTextStyle(mXAxis);
                float labelHeight = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
                if (mXAxis.getLabelRotationAngle() != 0f) {
                    float longest = 0f;
                    for (float v : mXAxis.getLabelValues()) longest = Math.max(longest, mTextPaint.measureText(mXAxis.getFormattedLabel(v)));
                    labelHeight += longest * (float) Math.abs(Math.sin(Math.toRadians(mXAxis.getLabelRotationAngle())));
                }
                XAxis.XAxisPosition pos = mXAxis.getPosition();
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += labelHeight;
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
            }
            // Each side has a fixed 10 dp floor here, whereas MPAndroidChart uses an adjustable
            // minimum offset set by setMinOffset, which is 15 dp by default.
            float min = dp(10f);
            left = Math.max(left, min);
            top = Math.max(top, min);
            right = Math.max(right, min);
            bottom = Math.max(bottom, min);
        }
        mContentRect.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calculateOffsets();
        updateVisibleX();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            mPaint.setColor(mBorderColor);
            canvas.drawRect(mContentRect, mPaint);
        }

        drawGrid(canvas);
        drawLimitLines(canvas, true);

        int save = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        drawHighlights(canvas);
        // Values are drawn when fewer than mMaxVisibleCount entries fall within the visible x
        // window, whereas MPAndroidChart compares the data's total entry count with that limit
        // multiplied by the current x zoom.
        if (countVisibleEntries() < mMaxVisibleCount) drawValues(canvas);
        canvas.restoreToCount(save);

        drawLimitLines(canvas, false);
        drawAxes(canvas);
        drawLegend(canvas);
    }

    private int countVisibleEntries() {
        int count = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x >= mLowX && x <= mHighX) count++;
            }
        }
        return count;
    }

    private void drawGrid(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : mXAxis.getLabelValues()) {
                if (v < mLowX || v > mHighX) continue;
                float px = toPixelX(v);
                canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                for (float v : axis.getLabelValues()) {
                    float py = toPixelY(v, axis.getAxisDependency());
                    canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled()) {
                // The zero line is always grey and 1 dp wide here, whereas MPAndroidChart's YAxis
                // takes its colour and width from setZeroLineColor and setZeroLineWidth and uses
                // these values only as defaults.
                mPaint.setColor(Color.GRAY);
                mPaint.setStrokeWidth(dp(1f));
                float py = toPixelY(0f, axis.getAxisDependency());
                canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) continue;
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) continue;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(line.getLineColor());
                mPaint.setStrokeWidth(dp(line.getLineWidth()));
                mPaint.setPathEffect(line.getDashPathEffect());
                mTextPaint.setTypeface(line.getTypeface());
                mTextPaint.setTextSize(dp(line.getTextSize()));
                mTextPaint.setColor(line.getTextColor());
                String label = line.getLabel();
                if (axis == mXAxis) {
                    float px = toPixelX(line.getLimit());
                    canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mPaint);
                    if (label != null && !label.isEmpty()) {
                        // An x-axis limit line label always sits at the top, just right of the
                        // line, here, whereas MPAndroidChart also honours the label position for
                        // x-axis limit lines.
                        mTextPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(label, px + dp(4f), mContentRect.top + mTextPaint.getTextSize(), mTextPaint);
                    }
                } else {
                    float py = toPixelY(line.getLimit(), ((YAxis) axis).getAxisDependency());
                    canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
                    if (label != null && !label.isEmpty()) {
                        boolean leftSide = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                                || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                        boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                                || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                        mTextPaint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        float tx = leftSide ? mContentRect.left + dp(4f) : mContentRect.right - dp(4f);
                        float ty = top ? py - dp(3f) : py + mTextPaint.getTextSize() + dp(1f);
                        canvas.drawText(label, tx, ty, mTextPaint);
                    }
                }
                mPaint.setPathEffect(null);
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled()) {
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            boolean bottom = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
            boolean top = pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE;
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                if (bottom) canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mPaint);
                if (top) canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.top, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                applyTextStyle(mXAxis);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float[] values = mXAxis.getLabelValues();
                for (int i = 0; i < values.length; i++) {
                    float v = values[i];
                    if (v < mLowX - 1e-4f || v > mHighX + 1e-4f) continue;
                    String label = mXAxis.getFormattedLabel(v);
                    if (label == null || label.isEmpty()) continue;
                    float px = toPixelX(v);
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        float half = mTextPaint.measureText(label) / 2f;
                        px = Math.max(px, half);
                        px = Math.min(px, getWidth() - half);
                    }
                    float gap = dp(mXAxis.getYOffset());
                    if (bottom) {
                        float y = pos == XAxis.XAxisPosition.BOTTOM_INSIDE
                                ? mContentRect.bottom - gap : mContentRect.bottom + gap + mTextPaint.getTextSize();
                        drawRotatedText(canvas, label, px, y, mXAxis.getLabelRotationAngle());
                    }
                    if (top) {
                        float y = pos == XAxis.XAxisPosition.TOP_INSIDE
                                ? mContentRect.top + gap + mTextPaint.getTextSize() : mContentRect.top - gap;
                        drawRotatedText(canvas, label, px, y, mXAxis.getLabelRotationAngle());
                    }
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            float x = left ? mContentRect.left : mContentRect.right;
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setColor(axis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                applyTextStyle(axis);
                mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float gap = dp(Math.max(axis.getXOffset(), 4f));
                float[] values = axis.getLabelValues();
                for (int i = 0; i < values.length; i++) {
                    if (i == values.length - 1 && !axis.isDrawTopYLabelEntryEnabled()) continue;
                    String label = axis.getFormattedLabel(values[i]);
                    if (label == null) continue;
                    float py = toPixelY(values[i], axis.getAxisDependency()) + mTextPaint.getTextSize() / 3f;
                    canvas.drawText(label, left ? x - gap : x + gap, py, mTextPaint);
                }
            }
        }
    }

    private void drawRotatedText(Canvas canvas, String text, float x, float y, float angle) {
        if (angle == 0f) {
            canvas.drawText(text, x, y, mTextPaint);
            return;
        }
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        canvas.drawText(text, x, y, mTextPaint);
        canvas.restoreToCount(save);
    }

    /** Draws the entries of all data sets into mContentRect. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the formatted values of data sets that have drawValues on. */
    protected abstract void drawValues(Canvas canvas);

    protected void drawHighlights(Canvas canvas) {
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Matches on x alone and returns the first entry with that x, whereas MPAndroidChart's
            // lookup also uses the highlight's y to choose among entries that share an x.
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        Entry e = getEntryForHighlight(h);
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return new float[]{toPixelX(e.getX()), toPixelY(e.getY(), set.getAxisDependency())};
    }

    /** The entry nearest to the touch in x (ties broken by y distance) among sets that allow highlighting. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mContentRect.contains(x, y)) return null;
        float xValue = toValueX(x);
        int bestSet = -1;
        Entry best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(e.getX() - xValue);
                float dy = Math.abs(toPixelY(e.getY(), set.getAxisDependency()) - y);
                if (dx < bestDx - 1e-6f || (Math.abs(dx - bestDx) <= 1e-6f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) return null;
        return createHighlight(best, bestSet, y);
    }

    protected Highlight createHighlight(Entry e, int dataSetIndex, float touchY) {
        return new Highlight(e.getX(), e.getY(), dataSetIndex);
    }
}
