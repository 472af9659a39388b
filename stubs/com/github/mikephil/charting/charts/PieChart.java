/* Stand-in for MPAndroidChart's PieChart (not served by any registry): draws the slices of its one data set around a centre hole, with the centre text, values (as percentages when asked) and the tapped slice pulled out. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws the one pie data set as slices that start at the rotation angle, with a hole, a centre
 * text, values and the selected slice pulled out. Slice angles are worked out again on each draw,
 * each touch and each marker placement, not kept.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        // a pie has no axes; the slice angles are worked out while drawing
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /**
     * Only stored: pies here have no drag handling, so a drag never turns the chart as it does in
     * MPAndroidChart with rotation enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    private float[] sliceAngles(PieDataSet set) {
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
        }
        return angles;
    }

    private void calculateCircleBox() {
        float legend = getLegendHeight();
        float left = getPaddingLeft() + dp(mExtraLeftOffset);
        float top = getPaddingTop() + dp(mExtraTopOffset);
        float right = getWidth() - getPaddingRight() - dp(mExtraRightOffset);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - legend;
        float shift = mData.getDataSet() != null ? dp(mData.getDataSet().getSelectionShift()) : 0f;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mContentRect.set(left, top, right, bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        calculateCircleBox();
        float[] angles = sliceAngles(set);
        float radius = mCircleBox.width() / 2f;
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float angle = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i];
            // The slice space is taken here as degrees cut from the sweep, capped at half of it;
            // MPAndroidChart reads it as a gap in dp between slices.
            float space = Math.min(set.getSliceSpace(), sweep / 2f);
            RectF box = mCircleBox;
            if (isHighlighted(i)) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float shift = dp(set.getSelectionShift());
                box = new RectF(mCircleBox);
                box.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            if (sweep > 0f) canvas.drawArc(box, angle + space / 2f, sweep - space, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        drawValues(canvas, set, angles, radius, cx, cy);
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Spans and line breaks in the CharSequence are lost, because only its plain text is
            // drawn, on one line; MPAndroidChart lays the centre text out with both.
            canvas.drawText(mCenterText.toString(), cx, cy + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        drawLegend(canvas);
    }

    /**
     * Only values are drawn; the entry labels that MPAndroidChart writes on the slices by default
     * are not drawn here.
     */
    private void drawValues(Canvas canvas, PieDataSet set, float[] angles, float radius, float cx, float cy) {
        if (!set.isDrawValuesEnabled()) return;
        float sum = mData.getYValueSum();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float lineStart = radius * set.getValueLinePart1OffsetPercentage() / 100f;
        float lineEnd = radius * (1f + set.getValueLinePart1Length());
        float textRadius = outside ? lineEnd : (radius + inner) / 2f;
        mTextPaint.setTypeface(null);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float value = mUsePercentValues && sum != 0f ? Math.abs(e.getY()) / sum * 100f : e.getY();
            double mid = Math.toRadians(angle + angles[i] / 2f);
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            if (angles[i] > 0f && outside) {
                float cos = (float) Math.cos(mid);
                float x2 = x + Math.signum(cos) * radius * set.getValueLinePart2Length();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(cx + cos * lineStart, cy + (float) Math.sin(mid) * lineStart, x, y, mPaint);
                canvas.drawLine(x, y, x2, y, mPaint);
                mTextPaint.setTextAlign(cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = x2;
            }
            if (angles[i] > 0f) {
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler), x, y, mTextPaint);
            }
            angle += angles[i];
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }

    /** Legend keys are the slice labels. */
    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null) continue;
            labels.add(label);
            colors.add(set.getColor(i));
        }
    }

    /** A pie highlight's x is the slice index. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) return null;
        return set.getEntryForIndex(index);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || !set.isHighlightEnabled()) return null;
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        double distance = Math.hypot(x - cx, y - cy);
        if (distance > mCircleBox.width() / 2f) return null;
        float touchAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float relative = ((touchAngle - mRotationAngle) % 360f + 720f) % 360f;
        float[] angles = sliceAngles(set);
        float start = 0f;
        for (int i = 0; i < angles.length; i++) {
            if (relative >= start && relative < start + angles[i]) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += angles[i];
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = mData.getDataSet();
        float[] angles = sliceAngles(set);
        float angle = mRotationAngle;
        int index = (int) h.getX();
        for (int i = 0; i < index && i < angles.length; i++) angle += angles[i];
        double mid = Math.toRadians(angle + (index < angles.length ? angles[index] / 2f : 0f));
        float r = mCircleBox.width() / 2f * 0.7f;
        return new float[]{mCircleBox.centerX() + (float) Math.cos(mid) * r, mCircleBox.centerY() + (float) Math.sin(mid) * r};
    }
}
