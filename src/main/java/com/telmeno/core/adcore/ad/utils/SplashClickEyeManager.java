/*
 * Keeps one shared record of a CSJ splash ad, its view and the decor view, plus a flag for whether
 * the small window is showing. attach sets the record and clear drops it. startClickEyeAnimation
 * shrinks a view into its container's bottom right corner, removes the view, and then reports the
 * end.
 */
package com.telmeno.core.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The CSJ splash's "click-eye": after the splash, its view shrinks into a small window in a corner.
 */
public class SplashClickEyeManager {
    private static final int ANIMATION_MILLIS = 300;
    /**
     * The final size as a fraction of the original: a 1080x1920 view ends at 324x576.
     */
    private static final float EYE_SCALE = 0.3f;
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean clickEyeShowing;

    public interface AnimationCallback {
        void onAnimationStart(int animationTime);

        void onAnimationEnd();
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void attach(CSJSplashAd ad, View splashView, View decorView) {
        this.splashAd = ad;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public boolean isClickEyeShowing() {
        return clickEyeShowing;
    }

    public void setClickEyeShowing(boolean showing) {
        clickEyeShowing = showing;
    }

    /** shrinks view into the bottom right corner of container, then calls back */
    public void startClickEyeAnimation(View view, ViewGroup container, AnimationCallback callback) {
        // With no view or no container, the callback gets neither call.
        if (view == null || container == null) {
            return;
        }
        // The start is reported with the 300 ms duration before the animation runs.
        callback.onAnimationStart(ANIMATION_MILLIS);
        // The pivot is in the view's own coordinates. It lands on the bottom right corner only
        // when the view sits at the container's top left and has the container's size.
        view.setPivotX(container.getWidth());
        view.setPivotY(container.getHeight());
        view.animate().scaleX(EYE_SCALE).scaleY(EYE_SCALE).setDuration(ANIMATION_MILLIS).withEndAction(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            callback.onAnimationEnd();
        }).start();
    }

    public void clear() {
        splashAd = null;
        splashView = null;
        decorView = null;
        clickEyeShowing = false;
    }
}
