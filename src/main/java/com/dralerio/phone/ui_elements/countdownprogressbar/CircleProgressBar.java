/*
 * Draws a square ring centred in the view: a grey full circle, an orange arc whose sweep is
 * progress out of 100 starting at twelve o'clock, and the countDown number in the centre. The
 * setters store a value and call invalidate. onDraw works out the geometry again from the current
 * size on each pass.
 */
package com.dralerio.phone.ui_elements.countdownprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rest-timer ring. The arc shows progress as a percentage (0 to 100, clockwise from the top) and
 * the centre shows the remaining seconds given by setCountDown.
 */
public class CircleProgressBar extends View {

    private static final int MAX = 100;

    private int progress = 0;
    private int countDown = 0;
    private float strokeWidth;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Six density-independent pixels; on a screen with density 2 this is 12 px.
        strokeWidth = 6 * density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(Color.rgb(255, 87, 34));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    /**
     * Sets the arc to progress percent; values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets the number shown in the centre of the ring.
     */
    public void setCountDown(int countDown) {
        // Not clamped, so any int, negatives included, is drawn as given.
        this.countDown = countDown;
        invalidate();
    }

    public int getCountDown() {
        return countDown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is drawn centred on the oval's edge, so the oval is inset by half the stroke to
        // keep the ring inside the view. For a 200 x 300 px view with a 12 px stroke: size is 200,
        // left is 6, top is 56, and the oval runs from (6, 56) to (194, 244).
        float half = strokeWidth / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rectF.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawOval(rectF, backgroundPaint);
        // The float literal avoids integer division. Progress 25 sweeps 90 degrees, from -90 (the
        // top) clockwise to three o'clock.
        canvas.drawArc(rectF, -90, 360f * progress / MAX, false, foregroundPaint);
        // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down by about half the text height, centring the digits vertically.
        float textY = rectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(countDown), rectF.centerX(), textY, textPaint);
    }
}
