package com.telmeno.core.adcore.ad.view.style;

/**
 * A render style of an interstitial ad: a native render with a countdown.
 */
public interface IInteractionAdRender extends INativeAdRender {

    void renderCountdownTime(int seconds);
}
