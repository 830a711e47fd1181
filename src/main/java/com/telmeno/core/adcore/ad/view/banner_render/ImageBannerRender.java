/*
 * Loads the ad's first image URL into the given ImageView with the default display options. It
 * does nothing when the view is null, or when the ad is null or has no images.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.ImageLoaderHelper;
import unnamed.NativeAdBase;

/**
 * Loads the ad's first image into one ImageView.
 */
public class ImageBannerRender extends BaseBannerRender {

    private final ImageView mBannerIV;

    public ImageBannerRender(ImageView bannerIV) {
        mBannerIV = bannerIV;
    }

    @Override
    public void render(NativeAdBase<?> nativeAd) {
        List<String> imageUrls = nativeAd == null ? null : nativeAd.getImageUrls();
        if (mBannerIV != null && imageUrls != null && !imageUrls.isEmpty()) {
            // No listener is passed, so the view keeps whatever scale type it already has.
            ImageLoader.getInstance().displayImage(imageUrls.get(0), mBannerIV, ImageLoaderHelper.getDefaultDisplayOptions());
        }
    }
}
