/*
 * Runs the given destroy action the first time the ad view is detached from its window.
 */
package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/** Destroys an ad view's ad when the view leaves its container's window. */
public class AdViewDestroyBinder {

    public static void bind(ViewGroup container, View adView, Runnable destroy) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removes itself first, so a later reattach and detach cannot run destroy a second
                // time.
                v.removeOnAttachStateChangeListener(this);
                destroy.run();
            }
        });
    }
}
