/* Stand-in for MPAndroidChart's LineChart (not served by any registry): draws each line data set as a polyline (linear, stepped or smoothed), with optional fill (colour or drawable), circles, values and highlight lines. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each line data set at the pixel positions the base class gives, with its fill, circles,
 * values and highlight lines, in a simpler way than MPAndroidChart.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            Path line = buildPath(set);
            if (set.isDrawFilledEnabled() && count > 1) {
                Path fill = new Path(line);
                // The fill reaches down to the bottom of the content area; MPAndroidChart takes
                // the fill's lower edge from the data set's fill formatter.
                fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), mContentRect.bottom);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), mContentRect.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContentRect.left, (int) mContentRect.top, (int) mContentRect.right, (int) mContentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            if (set.getLineWidth() > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getLineWidth()));
                mPaint.setColor(set.getColor());
                canvas.drawPath(line, mPaint);
            }
            if (set.isDrawCirclesEnabled()) {
                float radius = dp(set.getCircleRadius());
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getX() < mLowX || e.getX() > mHighX) continue;
                    float px = toPixelX(e.getX());
                    float py = toPixelY(e.getY(), set.getAxisDependency());
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, radius, mPaint);
                    // The hole is always white and half the circle radius here; MPAndroidChart
                    // takes the hole colour and hole radius from the data set.
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, radius / 2f, mPaint);
                    }
                }
            }
        }
    }

    private Path buildPath(ILineDataSet set) {
        Path path = new Path();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY(), set.getAxisDependency());
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                switch (set.getMode()) {
                    case STEPPED:
                        path.lineTo(px, prevY);
                        path.lineTo(px, py);
                        break;
                    // Both bezier modes use midpoint control points here, which is
                    // MPAndroidChart's horizontal bezier. Its cubic bezier instead uses the set's
                    // cubic intensity and the neighbouring points.
                    case CUBIC_BEZIER:
                    case HORIZONTAL_BEZIER:
                        float midX = (prevX + px) / 2f;
                        path.cubicTo(midX, prevY, midX, py, px, py);
                        break;
                    default:
                        path.lineTo(px, py);
                        break;
                }
            }
            prevX = px;
            prevY = py;
        }
        return path;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < mLowX || e.getX() > mHighX) continue;
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                canvas.drawText(text, toPixelX(e.getX()),
                        toPixelY(e.getY(), set.getAxisDependency()) - dp(set.getCircleRadius()) - dp(3f), mTextPaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            boolean vertical = true;
            boolean horizontal = true;
            int color = Color.rgb(255, 187, 115);
            if (set instanceof LineDataSet) {
                vertical = ((LineDataSet) set).isVerticalHighlightIndicatorEnabled();
                horizontal = ((LineDataSet) set).isHorizontalHighlightIndicatorEnabled();
                color = ((LineDataSet) set).getHighLightColor();
            }
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY(), set.getAxisDependency());
            mPaint.setStyle(Paint.Style.STROKE);
            // Fixed at 1dp, whereas MPAndroidChart uses the data set's highlight line width.
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(color);
            if (vertical) canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mPaint);
            if (horizontal) canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
        }
    }
}
