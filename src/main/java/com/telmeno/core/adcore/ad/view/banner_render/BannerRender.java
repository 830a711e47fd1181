package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.NativeAdBase;

/**
 * Draws the banner (the ad's media view or its images) of a native ad into a style.
 */
public interface BannerRender {

    void render(NativeAdBase<?> nativeAd);
}
