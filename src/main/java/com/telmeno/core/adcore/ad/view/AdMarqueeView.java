/*
 * Draws a row of dots across the view, sized from its height, and redraws every 50 ms while
 * visible. Each frame shifts the dots and advances a frame count that picks each dot's colour or
 * the gradient.
 */
package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of marquee lights over an ad's banner. The lights run along by {@code speed} pixels a frame. Marquee style 2
 * alternates the plain colours, style 3 alternates two gradients from one frame to the next.
 */
public class AdMarqueeView extends View {

    private static final long FRAME_MILLIS = 50;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Any style but 3, or style 3 without gradient colours, paints the plain colours.
     */
    private int mMarqueeStyle = 2;
    private int[] mColors = {0xFFFFCC00, 0xFFFF5959};
    private int[][] mGradientColors;
    private int mSpeed = 2;
    private int mOffset;
    private int mFrame;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeStyle(int marqueeStyle) {
        mMarqueeStyle = marqueeStyle;
        invalidate();
    }

    public void setColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    public void setGradientColors(int[] first, int[] second) {
        mGradientColors = new int[][]{first, second};
        invalidate();
    }

    public void setSpeed(int speed) {
        // This does not trigger a redraw; the new speed applies from the next frame.
        mSpeed = speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        if (radius <= 0) {
            return;
        }
        // Example: a height of 20 gives radius 10, dots of radius 8, and a step of 30 between
        // centres.
        float step = radius * 3;
        boolean gradient = mMarqueeStyle == 3 && mGradientColors != null;
        if (gradient) {
            mPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, mGradientColors[mFrame % 2], null, Shader.TileMode.CLAMP));
        } else {
            mPaint.setShader(null);
        }
        int i = 0;
        // The start moves right by the offset modulo the step, so the first dot begins up to one
        // step left of the edge. With offset 35, the first dot is at 10 - 30 + 5 = -15.
        for (float x = radius - step + mOffset % step; x < getWidth() + radius; x += step, i++) {
            if (!gradient) {
                mPaint.setColor(mColors[(i + mFrame) % mColors.length]);
            }
            canvas.drawCircle(x, radius, radius * 0.8f, mPaint);
        }
        mOffset += mSpeed;
        mFrame++;
        // Each draw schedules the next one only while the view is visible, so a hidden view's loop
        // stops here.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }
}
