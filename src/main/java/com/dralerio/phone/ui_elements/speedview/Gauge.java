package com.dralerio.phone.ui_elements.speedview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dralerio.phone.ui_elements.speedview.util.OnSpeedChangeListener;

/**
 * Base of the speedometer views: keeps a speed between a minimum and a maximum and moves the shown
 * speed towards a target with an animation, telling an OnSpeedChangeListener on each step.
 * Subclasses draw the dial for the current speed.
 */
public abstract class Gauge extends View {

    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private float targetSpeed = 0f;
    private ValueAnimator speedAnimator;
    private OnSpeedChangeListener onSpeedChangeListener;

    public Gauge(Context context) {
        this(context, null);
    }

    public Gauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the range of the dial; the current and target speeds are clamped into it.
     *
     * @throws IllegalArgumentException if minSpeed is not below maxSpeed
     */
    public void setMinMaxSpeed(float minSpeed, float maxSpeed) {
        if (minSpeed >= maxSpeed) {
            throw new IllegalArgumentException("minSpeed must be smaller than maxSpeed");
        }
        cancelSpeedAnimator();
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        speed = clamp(speed);
        targetSpeed = clamp(targetSpeed);
        invalidate();
    }

    /**
     * Moves the needle to newSpeed (clamped to the range) over two seconds.
     */
    public void speedTo(float newSpeed) {
        speedTo(newSpeed, 2000);
    }

    public void speedTo(float newSpeed, long moveDuration) {
        newSpeed = clamp(newSpeed);
        if (newSpeed == speed) {
            return;
        }
        cancelSpeedAnimator();
        targetSpeed = newSpeed;
        final boolean isSpeedUp = newSpeed > speed;
        speedAnimator = ValueAnimator.ofFloat(speed, newSpeed);
        speedAnimator.setInterpolator(new DecelerateInterpolator());
        speedAnimator.setDuration(moveDuration);
        speedAnimator.addUpdateListener(animation -> {
            speed = (float) animation.getAnimatedValue();
            boolean isEnd = speed == targetSpeed;
            if (onSpeedChangeListener != null) {
                onSpeedChangeListener.onSpeedChange(Gauge.this, isSpeedUp, isEnd);
            }
            invalidate();
        });
        speedAnimator.start();
    }

    private void cancelSpeedAnimator() {
        if (speedAnimator != null) {
            speedAnimator.cancel();
            speedAnimator = null;
        }
    }

    private float clamp(float value) {
        return Math.max(minSpeed, Math.min(maxSpeed, value));
    }

    public void setOnSpeedChangeListener(OnSpeedChangeListener onSpeedChangeListener) {
        this.onSpeedChangeListener = onSpeedChangeListener;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * The speed shown now (it follows the animation).
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * The speed the needle is moving to.
     */
    public float getTargetSpeed() {
        return targetSpeed;
    }

    /**
     * Where the current speed lies in the range, from 0 (minimum) to 1 (maximum).
     */
    protected float getOffsetSpeed() {
        return (speed - minSpeed) / (maxSpeed - minSpeed);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelSpeedAnimator();
    }
}
