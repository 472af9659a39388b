/*
 * Draws a speedometer from the speed kept by Gauge: three arc segments of equal sweep, a needle
 * whose angle comes from getOffsetSpeed, a hub circle and the speed to one decimal place. Gauge
 * calls invalidate on each animation step, so onDraw runs again and the needle moves smoothly.
 */
package com.dralerio.phone.ui_elements.speedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Speedometer dial: a 270 degree arc split into a green, a yellow and a red third, with a needle
 * pointing at the current speed and the speed written under the centre.
 */
public class SpeedView extends Gauge {

    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts at lower left (135°) and ends
     * at lower right (45°) after 270°, with the gap at the bottom.
     */
    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(20 * density);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeWidth(4 * density);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height the view is square up to 250 dp; a width of 300 px at density 1
        // gives a height of 250.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.min(width, (int) (250 * density));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // The stroke is subtracted because the thick arc is centred on the rectangle's edge and
        // would otherwise overflow the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        int[] colors = {Color.GREEN, Color.YELLOW, Color.RED};
        // Each colour gets 90°.
        float part = SWEEP_DEGREE / colors.length;
        for (int i = 0; i < colors.length; i++) {
            arcPaint.setColor(colors[i]);
            canvas.drawArc(arcRect, START_DEGREE + i * part, part, false, arcPaint);
        }
        // An offset of 0 points to 135°, 0.5 to 270° (straight up, since y grows downward) and 1
        // to 405°, the same as 45°.
        double angle = Math.toRadians(START_DEGREE + SWEEP_DEGREE * getOffsetSpeed());
        // The needle stops one stroke width inside the arc's radius.
        float needleLength = size / 2 - stroke;
        canvas.drawLine(cx, cy, cx + (float) (needleLength * Math.cos(angle)),
                cy + (float) (needleLength * Math.sin(angle)), needlePaint);
        canvas.drawCircle(cx, cy, 6 * density, needlePaint);
        canvas.drawText(String.format(java.util.Locale.ENGLISH, "%.1f", getSpeed()), cx, cy + size / 4, textPaint);
    }
}
