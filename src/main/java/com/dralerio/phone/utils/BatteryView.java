/*
 * Draws a battery gauge whose pixel sizes are computed on each draw from the view's size: a
 * rounded outline, a small cap on the right and an inner fill whose width scales with percent.
 * setPercent clamps the value and invalidates, so the next onDraw shows it. By default the view is
 * 40 x 20 dp.
 */
package com.dralerio.phone.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery icon of a connected band: an outlined body with a terminal cap, filled from the left in
 * proportion to the charge (red at 20% or less, green above).
 */
public class BatteryView extends View {

    private int percent = 0;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF body = new RectF();
    private final RectF level = new RectF();
    private final float density;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the charge shown, clamped to 0..100.
     */
    public void setPercent(int percent) {
        // Out-of-range values are clamped, so -5 becomes 0 and 150 becomes 100.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 40 x 20 dp default unless the parent's spec fixes or limits the
        // size.
        int width = resolveSize((int) (40 * density), widthMeasureSpec);
        int height = resolveSize((int) (20 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = borderPaint.getStrokeWidth();
        // The cap takes 8% of the width, and the body ends where the cap begins.
        float capWidth = getWidth() * 0.08f;
        // Inset by the stroke width so the outline is not clipped at the view's edges.
        body.set(stroke, stroke, getWidth() - capWidth - stroke, getHeight() - stroke);
        canvas.drawRoundRect(body, 2 * density, 2 * density, borderPaint);
        canvas.drawRect(body.right, getHeight() * 0.3f, getWidth() - stroke, getHeight() * 0.7f, borderPaint);
        float inset = stroke * 1.5f;
        float fullWidth = body.width() - 2 * inset;
        // Fill width scales linearly: at 80 px wide with a 2 px stroke, the body is 69.6 px and
        // the inner width 63.6 px, so 50% fills 31.8 px.
        level.set(body.left + inset, body.top + inset, body.left + inset + fullWidth * percent / 100f, body.bottom - inset);
        // Exactly 20% is still drawn red.
        fillPaint.setColor(percent <= 20 ? Color.RED : Color.GREEN);
        canvas.drawRect(level, fillPaint);
    }
}
