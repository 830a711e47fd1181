/*
 * Binds a bannerless interstitial layout to the base-class getters. Its empty initBannerRender
 * override stops the base banner setup from running. After the base class binds the ad,
 * setNativeDate fills a second, smaller set of views with the icon, title and description. Clicks
 * go to the whole bottom container, and the ad-tag and banner image getters return null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import unnamed.ImageLoaderHelper;
import unnamed.NativeAdBase;

public class InteractionStyleNoBanner extends BaseInteractionRender{

    public InteractionStyleNoBanner(Context context, ViewGroup mWeatherView) {
        super(context, mWeatherView);
    }

    @Override
    public TextView getCountdownTV() {
        return (TextView)mAdContainer.findViewById(R.id.sceneAdSdk_count_down_close);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.iv_close);
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView)mAdContainer.findViewById(R.id.title);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return (TextView)mAdContainer.findViewById(R.id.tv_view);
    }

    @Override
    public TextView getDesTV() {
        return (TextView)mAdContainer.findViewById(R.id.sub_title);
    }

    @Override
    public View getClickView() {
        // The whole bottom container is the click target, not just the button text view.
        return mAdContainer.findViewById(R.id.bottom_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_6;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // A container is still returned, although this style performs no banner setup of its own.
        return mAdContainer.findViewById(R.id.fl_empty_ad_container);
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView)mAdContainer.findViewById(R.id.icon);
    }


    /**
     * The empty body replaces the base implementation completely.
     */
    @Override
    protected void initBannerRender() {
        // This style shows no banner
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        super.setNativeDate(nativeAd);
        // super.setNativeDate runs before this check, so the check guards only the extra small
        // views below.
        if(nativeAd != null ) {
            // Universal Image Loader fetches the icon URL asynchronously into the small icon view,
            // using the helper's default display options.
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), (ImageView) mAdContainer.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getDefaultDisplayOptions());
            TextView tvTitleSmall =  mAdContainer.findViewById(R.id.title_2);
            // The title and description are copied into the secondary views as well.
            tvTitleSmall.setText(nativeAd.getTitle());
            TextView tvDespSmall =  mAdContainer.findViewById(R.id.sub_title_2);
            tvDespSmall.setText(nativeAd.getDescription());

        }
    }
}
