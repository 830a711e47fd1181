/*
 * Abstract base of the banner renders; it adds nothing to BannerRender but a public no-argument
 * constructor.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.NativeAdBase;

public abstract class BaseBannerRender implements BannerRender {

    public BaseBannerRender() {
    }

    @Override
    public abstract void render(NativeAdBase<?> nativeAd);
}
