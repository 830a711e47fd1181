/*
 * Draws an arc from twelve o'clock clockwise, sweeping 360 times the progress in degrees. It
 * redraws whenever the colour, stroke width or progress is set. An animator handed in through
 * bindAnimator is cancelled once the view is detached.
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0..1), e.g. around a close button that a countdown presses.
 */
public class CircleProgressView2 extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    public void setProgressColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        mPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setProgress(float progress) {
        // The progress is not clamped; any value of 1 or more draws the full ring.
        mProgress = progress;
        invalidate();
    }

    /**
     * The animator that drives the progress: it stops when the view leaves the window.
     */
    public void bindAnimator(ValueAnimator animator) {
        mAnimator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the stroke stays inside the view. A 100 px view
        // with stroke 4 uses 2..98, and progress 0.25 sweeps 90 degrees, ending at three o'clock.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mOval, -90, 360 * mProgress, false, mPaint);
    }
}
