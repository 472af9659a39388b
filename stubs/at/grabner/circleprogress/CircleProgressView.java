/* Stand-in for CircleProgressView (at.grabner.circleprogress, not served by any registry): a View
 * drawing a plain ring filled in proportion to value / max value. It keeps the value and the
 * maximum it is given, animates to a value given with setValueAnimated, and tells its listener each
 * value it shows. */
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class CircleProgressView extends View {
    private static final long ANIMATION_MILLIS = 900;

    public interface OnProgressChangedListener {
        void onProgressChanged(float value);
    }

    private float maxValue = 100f;
    private float value;
    private OnProgressChangedListener listener;
    private ValueAnimator animator;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(10 * density);
        rimPaint.setColor(0xFFE0E0E0);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(10 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFF1E88E5);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getCurrentValue() {
        return value;
    }

    /** Shows the value at once (stopping any animation) and tells the listener. */
    public void setValue(float value) {
        if (animator != null) animator.cancel();
        show(value);
    }

    /** Moves from the value shown to the new one, telling the listener each step. */
    public void setValueAnimated(float value) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(this.value, value);
        animator.setDuration(ANIMATION_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> show((float) animation.getAnimatedValue()));
        animator.start();
    }

    /** One colour for the bar; more than one colour is drawn as the first. */
    public void setBarColor(int... colors) {
        if (colors.length > 0) barPaint.setColor(colors[0]);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private void show(float value) {
        this.value = value;
        invalidate();
        if (listener != null) listener.onProgressChanged(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (160 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.min(width, fallback);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = rimPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) return;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        float fraction = maxValue > 0 ? Math.max(0f, Math.min(1f, value / maxValue)) : 0f;
        if (fraction > 0) canvas.drawArc(bounds, -90, 360 * fraction, false, barPaint);
    }
}
